// Stands in for the SQLite support library's framework open helper (obfuscated name): context,
// version and the helper it wraps.
package V1

class w_2(val context: android.content.Context, val version: Int, val helper: Any?) : Y1.c_2
