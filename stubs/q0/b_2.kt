// Stand-in for Compose UI's HapticFeedback in its compiled form (q0.b_2): a(type) is performHapticFeedback with the
// type's packed value. The stand-in renderer has no device to vibrate, so it does nothing.
package q0

interface b_2 {
    fun a(type: Int) {}
}
