// Stands in for okio's Path under the obfuscated name b9.y_2; hands on to okio.Path (g gives the file).
package b9

import java.io.File

class y_2(val path: okio.Path) {
    fun g(): File = path.toFile()
}
