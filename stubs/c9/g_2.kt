// Stands in for okio's class-loader resource file system (internal, obfuscated name): t is its root path.
package c9

import okio.Path
import okio.Path.Companion.toPath

class g_2 {
    companion object {
        @JvmField val t: Path = "/".toPath()
    }
}
