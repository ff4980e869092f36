// Stands in for the crash reporter's report-file filter (obfuscated name): files named for crash sessions.
package T3

import java.io.File
import java.io.FilenameFilter

class h_2 : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.startsWith(".ae")
}
