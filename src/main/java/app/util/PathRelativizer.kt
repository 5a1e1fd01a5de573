package app.util

import java.nio.file.Path
import java.nio.file.Paths
import kotlin.math.min

object PathRelativizer {
    private val EMPTY_PATH = Paths.get("")
    private val PARENT_PATH = Paths.get("..")
    fun relativePathTo(path: Path, base: Path): Path {
        val baseNormalized = base.normalize()
        val pathNormalized = path.normalize()
        val relativized = baseNormalized.relativize(pathNormalized)
        // Only the shared prefix length is compared, so getName never indexes past either path.
        val length = min(baseNormalized.nameCount, pathNormalized.nameCount)
        // Each leading ".." in the base must match ".." in the path: base ../a with path b throws.
        for (i in 0 until length) {
            val name = baseNormalized.getName(i)
            // Stop at the first base element that is not ".."
            if (name != PARENT_PATH) {
                break
            }
            // Safety check: ".." in the base must be matched by ".." in the path
            if (pathNormalized.getName(i) != PARENT_PATH) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }
        // With an empty base, any other path is returned normalized instead of relativized.
        return if (pathNormalized == baseNormalized || baseNormalized != EMPTY_PATH) {
            // Strip a leading separator from the relativized path
            val relativePath = relativized.toString()

            if (relativePath.startsWith(relativized.fileSystem.separator)) {
                relativized.fileSystem.getPath(relativePath.drop(relativized.fileSystem.separator.length))
            } else {
                relativized
            }
        } else pathNormalized

    }
}
