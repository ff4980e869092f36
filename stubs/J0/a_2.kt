// Stands in for Compose text's AndroidParagraph (obfuscated J0.a_2): the paragraph over its intrinsics, its line limit,
// ellipsis and constraints; the stand-in lays out nothing.
package J0

class a_2(
    @JvmField val intrinsics: R0.d_2,
    @JvmField val maxLines: Int,
    @JvmField val ellipsis: Boolean,
    @JvmField val constraints: Long,
)
