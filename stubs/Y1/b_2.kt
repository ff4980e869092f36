// Stands in for the SQLite support library's open-helper factory (obfuscated name).
package Y1

interface b_2 {
    fun c(configuration: W5.i): c_2
}
