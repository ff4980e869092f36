// Stands in for kotlin.ranges' coerceIn under its obfuscated name; hands on to the standard library.
package app.ranges

object Ranges {
    @JvmStatic
    fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)
}
