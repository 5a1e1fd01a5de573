/*
 * Starts UCrop for the picture selector with a fixed square crop setup and Coil-based image
 * loading. onStartCrop builds the options from the fragment's context. It then hands the source,
 * destination and data source list to UCrop and launches it from the fragment's activity, so the
 * result comes back under the given request code.
 */
package app.picker.image

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.weldalix.energy.common.R
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import java.util.ArrayList

class UCropFileEngine : CropFileEngine {

    fun createCropOptions(context: Context): UCrop.Options {
        return UCrop.Options().apply {
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
            setShowCropFrame(true)
            setShowCropGrid(true)
            setCircleDimmedLayer(true)
            // A 1:1 ratio with free-style cropping off and a circular dimmed layer keeps the crop
            // square under a round preview.
            withAspectRatio(1F, 1F)
            // 是否让裁剪框支持拖动
            isCropDragSmoothToCenter(false)
            // 否禁止多裁剪
            isForbidSkipMultipleCrop(false)
            // 裁剪参数缩放，可放大图片
            setMaxScaleMultiplier(100F)

            setStatusBarColor(ContextCompat.getColor(context, R.color.COMMON_BF48916F))
            setToolbarColor(ContextCompat.getColor(context, R.color.COMMON_BF48916F))
            setToolbarWidgetColor(ContextCompat.getColor(context, R.color.COMMON_FFF))
        }
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        // requireContext and requireActivity throw if the fragment is not attached.
        val context = fragment.requireContext()
        val options = createCropOptions(context)

        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        uCrop.setImageEngine(UCropImageLoader())
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
