// Stands in for the emoji library's glyph holder under a made-up name: one emoji's metadata with
// its flag bits (token).
package app.emoji

class EmojiGlyph {
    @JvmField var token: Int = 0
}
