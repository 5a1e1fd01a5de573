package app.imagecache

import android.content.Context
import android.content.res.Configuration
import java.io.File

object ImageCacheKeys {
    /** The night-mode bits of the configuration: resource uris resolve per night mode. */
    fun configurationKey(configuration: Configuration): Int =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}

/** The app's cache directory, created when missing. */
internal fun cacheDirectory(context: Context): File = context.cacheDir.apply { mkdirs() }
