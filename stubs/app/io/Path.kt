// Stands in for okio's Path under its obfuscated name; hands on to okio.
package app.io

import java.io.File

class Path(private val path: okio.Path) {
    fun resolve(child: String): Path = Path(path.resolve(child))
    fun toFile(): File = path.toFile()
    override fun toString(): String = path.toString()
}
