// Stands in for the crash reporter's report store (obfuscated name): its file store (b) and a
// helper that deletes the files given (a).
package Z3

import java.io.File

class a_2(@JvmField val b: c_2) {
    companion object {
        @JvmStatic
        fun a(files: List<File>) {
            files.forEach { it.delete() }
        }
    }
}
