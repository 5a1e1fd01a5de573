package app.cache

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

import app.imagecache.ImageCacheKeys

class UriCacheKeyFactory : CacheKeyFactory<Uri> {

    override fun buildKey(data: Uri, options: Options): String {
        // The same resource URI can resolve to different resources under another configuration, so
        // those keys must differ.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Include the current configuration in the key for android res uris.
            "$data-${ImageCacheKeys.configurationKey(options.context.resources.configuration)}"
        } else {
            data.toString()
        }
    }
}
