/*
 * Lazily builds a single Coil DiskCache under an image_cache folder and returns that same instance
 * on every later call; synchronization stops concurrent first calls building two.
 */
package app.imagecache

import android.content.Context
import coil.disk.DiskCache

object ImageCacheProvider {
    private var cache: DiskCache? = null
    private const val CACHE_DIR_NAME = "image_cache"

    @Synchronized
    fun getCache(context: Context): DiskCache {
        val existingCache = cache
        if (existingCache != null) {
            return existingCache
        }

        val newCache = DiskCache.Builder().directory(cacheDirectory(context).resolve(CACHE_DIR_NAME))
            .build()
        cache = newCache
        return newCache
    }
}
