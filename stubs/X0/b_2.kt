// Stands in for Compose UI's FontScaleConverterFactory (obfuscated X0.b_2): a(fontScale) is the non-linear
// converter for a large font scale. The stand-in keeps no converter tables, so every scale is converted
// linearly (null: the caller's linear converter).
package X0

object b_2 {
    @JvmStatic fun a(fontScale: Float): Any? = null
}
