package app.picker.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import com.yalantis.ucrop.UCropImageEngine

/**
 * Bridges a Coil Target to UCrop's bitmap callback. An error reaches it as a null bitmap.
 */
class BitmapCallbackAdapter(
    private val callback: UCropImageEngine.OnCallbackListener<Bitmap>
) : Target {

    override fun onError(error: Drawable?) {
        // A null bitmap tells the crop screen that the image could not be loaded.
        callback.onCall(null)
    }

    override fun onStart(placeholder: Drawable?) {
        // no-op
    }

    override fun onSuccess(result: Drawable) {
        // Throws ClassCastException if Coil returns a drawable that is not a BitmapDrawable.
        val bitmap = (result as BitmapDrawable).bitmap
        callback.onCall(bitmap)
    }
}
