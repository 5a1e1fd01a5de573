package app.picker.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCropImageEngine

class UCropImageLoader : UCropImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Thumbnails are decoded at 180x180 and centre-cropped.
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(180, 180)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    /**
     * Passes the caller's width and height straight to Coil, with no context check. The callback
     * gets the bitmap, or null when the load fails.
     */
    override fun loadImage(context: Context, url: Uri, width: Int, height: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(width, height)
            .target(BitmapCallbackAdapter(call))
            .build()
        Coil.imageLoader(context).enqueue(request)
    }
}
