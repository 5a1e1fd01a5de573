package app.picker.image

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Compresses every picked image with Luban into the app's own pictures folder (the selector keeps
 * a compressed path on Android 10+ only inside the app's folders), so each pick has a compressed
 * path; a failed compression hands back the source path.
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context).load(source).ignoreBy(0)
            .setTargetDir(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable?) {
                    call?.onCallback(source, source)
                }
            }).launch()
    }
}
