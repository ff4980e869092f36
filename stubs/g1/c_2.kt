// Stands in for androidx core's PaintCompat holder (obfuscated name): touching a loads it.
package g1

object c_2 {
    @JvmField
    val a: Any? = null
}
