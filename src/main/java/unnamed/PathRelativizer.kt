package unnamed

import java.nio.file.Path
import java.nio.file.Paths

object PathRelativizer {

    val currentDir: Path = Paths.get("")
    val parentDir: Path = Paths.get("..")

    /**
     * Creates a relative path for the [path] relative to the [base].
     */
    fun relativeTo(path: Path, base: Path): Path {
        val normalizedDirectory = base.normalize()
        val normalizedPath = path.normalize()

        // relativize throws IllegalArgumentException unless both paths are relative or both are
        // absolute.
        var result: Path = normalizedDirectory.relativize(normalizedPath)

        // Each leading ".." of the base must be matched by a ".." in the path
        for (i in 0 until normalizedDirectory.nameCount.coerceAtMost(normalizedPath.nameCount)) {
            if (normalizedDirectory.getName(i) != parentDir)
                break

            if (normalizedPath.getName(i) != parentDir)
                // For example, base ../x with path y cannot be expressed, because the name above
                // base is unknown.
                throw IllegalArgumentException("Unable to compute relative path")
        }

        // With an empty base and a different path, the normalized path itself is returned, so a/b
        // stays a/b.
        if (normalizedPath == normalizedDirectory || normalizedDirectory != currentDir) {
            val resultAsString = result.toString()
            // Drop a trailing separator left by relativize
            result = if (resultAsString.endsWith(result.fileSystem.separator)) {
                result.fileSystem.getPath(resultAsString.dropLast(result.fileSystem.separator.length))
            } else {
                result
            }
        } else {
            result = normalizedPath
        }

        return result
    }
}
