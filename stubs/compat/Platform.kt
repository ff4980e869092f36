// Stands in for emoji2's EmojiCompat.isConfigured() under a made-up name: whether the emoji loader is set up.
// The stand-in loader (z1.g_2) is set up with the process, so it is whenever its instance is there.
package compat

object Platform {
    @JvmStatic fun isAvailable(): Boolean = z1.g_2.a() != null
}
