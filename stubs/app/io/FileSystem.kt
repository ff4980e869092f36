// Stands in for okio's FileSystem companion under its obfuscated name: the system file system and its
// temporary directory, from okio.
package app.io

import okio.Path.Companion.toPath

object FileSystem {
    @JvmField val SYSTEM = JvmFileSystem(okio.FileSystem.SYSTEM)
    @JvmField val SYSTEM_TEMPORARY_DIRECTORY = Path(System.getProperty("java.io.tmpdir")!!.toPath())
}
