// Stand-in for Compose UI's FocusRequester under its obfuscated name (h0.o). The stand-in renderer has no focus
// system, so a request is only recorded in [requested].
package h0

class o {
    @JvmField var requested: Boolean = false

    /** requestFocus() */
    fun b() {
        requested = true
    }
}
