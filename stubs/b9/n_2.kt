// Stands in for okio's FileSystem under the obfuscated name b9.n_2; hands on to okio.FileSystem.
// d is the platform file system.
package b9

class n_2(val fileSystem: okio.FileSystem) {
    companion object {
        @JvmField
        val d = n_2(okio.FileSystem.SYSTEM)
    }

    /** The file's metadata as the memory cache reads it: its last modification time (null when unknown). */
    fun metadata(path: okio.Path): FileInfo = FileInfo(fileSystem.metadata(path).lastModifiedAtMillis)

    class FileInfo(val lastModified: Long?)
}
