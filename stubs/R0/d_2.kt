// Stands in for Compose text's AndroidParagraphIntrinsics (obfuscated R0.d_2): a paragraph's text, style and
// resolvers, held for the paragraph built over them; the stand-in measures nothing.
package R0

class d_2(
    @JvmField val text: String,
    @JvmField val style: J0.K_2,
    @JvmField val spanStyles: List<*>,
    @JvmField val placeholders: List<*>,
    @JvmField val fontFamilyResolver: O0.n_2,
    @JvmField val density: W0.b_2,
)
