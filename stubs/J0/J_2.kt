// Stands in for a Compose text helper (obfuscated name): b tells whether a selection is collapsed.
package J0

object J_2 {
    @JvmStatic
    fun b(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
}
