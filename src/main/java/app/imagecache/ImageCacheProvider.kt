package app.imagecache

import android.content.Context
import jb.i0

object ImageCacheProvider {
    private var cache: h.a? = null
    private const val CACHE_DIR_NAME = "image_cache"

    /**
     * Synchronized so concurrent first calls build only one cache; later calls return that
     * instance.
     */
    @Synchronized
    fun getCache(context: Context): h.a {
        val existingCache = cache
        if (existingCache != null) {
            return existingCache
        }

        val newCache = h.a.a_2().d(cacheDirectory(context).i0(CACHE_DIR_NAME))
            .a()
        cache = newCache
        return newCache
    }
}
