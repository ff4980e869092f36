// Stands in for okio's String.toPath under a made-up name; it hands on to okio.
package parsing

import okio.Path.Companion.toPath

object PathParser {
    @JvmStatic fun parse(path: String, normalize: Boolean): okio.Path = path.toPath(normalize)
}
