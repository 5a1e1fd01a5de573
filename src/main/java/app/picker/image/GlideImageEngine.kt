/*
 * Serves the picture selector's image engine by building Coil image requests and enqueueing them
 * on the context's shared image loader. Every load method first drops the request when
 * ActivityCompatHelper rejects the context. It then sets the size and target: album covers get
 * 180-pixel rounded thumbnails, grid cells get 270-pixel center-cropped squares, and plain loads
 * set no explicit size. Pause and resume do nothing, so started requests are never held back.
 */
package app.picker.image

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideImageEngine : ImageEngine {

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(RoundedCornersTransformation(8F))
            .size(180, 180)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(270, 270)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun loadImage(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The validity check runs before this null test, but Builder needs a non-null context.
        if (context == null) {
            return
        }

        val builder = ImageRequest.Builder(context)
        // A size is only forced when both sides are positive; for example, 0x300 leaves sizing to
        // Coil.
        if (width > 0 && height > 0) {
            builder.size(width, height)
        }
        // With a null view the request gets no data or target but is still built and enqueued.
        if (view != null) {
            builder.data(url).target(view)
        }
        val request = builder.build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun pauseRequests(context: Context?) {
        // no-op
    }

    override fun resumeRequests(context: Context?) {
        // no-op
    }
}
