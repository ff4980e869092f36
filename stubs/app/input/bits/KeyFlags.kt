// Stand-in for Compose UI's KeyEventType comparison under a made-up name (app.input.bits.KeyFlags): key event types
// are plain ints (1 KeyUp, 2 KeyDown), equal when their values are.
package app.input.bits

object KeyFlags {
    @JvmStatic fun has(type: Int, other: Int): Boolean = type == other
}
