/*
 * Builds a file's cache key from its path, optionally adding the last-modified time so edited
 * files get new keys.
 */
package app.cache

import java.io.File

import coil.request.Options

class FileCacheKeyFactory(val addLastModifiedToFileCacheKey: Boolean) : CacheKeyFactory<File> {

    override fun buildKey(data: File, options: Options): String {
        // Example: path /data/a.png modified at 1700 gives "/data/a.png:1700".
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
