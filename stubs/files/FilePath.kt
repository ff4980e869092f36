// Stands in for okio's Path under a made-up name: a file's path.
package files

class FilePath(@JvmField val file: java.io.File) {
    override fun toString(): String = file.path
}
