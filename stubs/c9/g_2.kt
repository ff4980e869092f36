// Stands in for okio's class-loader resource file system (internal, obfuscated name): t is its root path;
// the class path it lists is that of classLoader, whose directories and jars are read through fileSystem.
package c9

import okio.Path
import okio.Path.Companion.toPath

class g_2(@JvmField val classLoader: ClassLoader, @JvmField val fileSystem: okio.FileSystem = okio.FileSystem.SYSTEM) {
    companion object {
        @JvmField val t: Path = "/".toPath()

        /** The root path t, under the name the class-path scan reads. */
        val rootPath: Path get() = t
    }
}
