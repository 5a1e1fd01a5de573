package app.cache

import coil.request.Options

/**
 * Maps a data instance to a String key used for caching.
 */
interface CacheKeyFactory<T : Any> {
    /**
     * The return type is nullable, so callers must handle a missing key.
     */
    fun buildKey(data: T, options: Options): String?
}
