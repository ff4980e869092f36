// Stands in for the crash reporter's file store (obfuscated name): its report folders (e, f, g)
// and a null-safe list of files (j).
package Z3

import java.io.File

class c_2(root: File) {
    @JvmField val e: Any? = File(root, "sessions")
    @JvmField val f: Any? = File(root, "reports")
    @JvmField val g: Any? = File(root, "native-reports")

    companion object {
        @JvmStatic
        fun j(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
