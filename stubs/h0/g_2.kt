// Stand-in for Compose UI's FocusManager under its obfuscated name (h0.g_2). The stand-in renderer has no focus
// system, so the manager it provides holds no focus and clearing it changes nothing.
package h0

interface g_2 {
    fun clearFocus(force: Boolean)

    companion object {
        /** clearFocus$default(manager): clearFocus(force = false) */
        @JvmStatic fun a(manager: g_2) = manager.clearFocus(false)
    }

    /** What LocalFocusManager provides in the stand-in. */
    object None : g_2 {
        override fun clearFocus(force: Boolean) {}
    }
}
