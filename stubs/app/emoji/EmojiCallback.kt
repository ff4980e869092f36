// Stands in for the emoji library's processing callback under a made-up name: it is shown each
// emoji span found in a text and says whether the search goes on, then hands back its result.
package app.emoji

interface EmojiCallback {
    fun digest(input: CharSequence, receipt: Int, partialTrailKey: Int, glyph: EmojiGlyph): Boolean

    fun self(): Any
}
