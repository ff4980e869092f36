// Stand-in for Compose UI's key input types, which R8 renamed into this package: the key event wrapping the
// platform KeyEvent (b_2) and the key input node (d_2) whose W/p answer a key event and a pre-key event.
package app.compose.util2

/** KeyEvent: [a] is the platform event (also read as [event]). */
class b_2(@JvmField val a: android.view.KeyEvent) {
    val event: android.view.KeyEvent get() = a
}

/** KeyInputModifierNode: W is onKeyEvent, p onPreKeyEvent; each answers whether it consumed the event. */
interface d_2 {
    fun W(event: android.view.KeyEvent): Boolean
    fun p(event: android.view.KeyEvent): Boolean
}
