// Stand-in for Compose UI's HapticFeedback under its obfuscated name (q0.a_2). The stand-in renderer has no device
// to vibrate, so the feedback it provides does nothing.
package q0

interface a_2 : androidx.compose.ui.hapticfeedback.HapticFeedback, b_2 {
    /** What LocalHapticFeedback provides in the stand-in. */
    object None : a_2 {
        override fun performHapticFeedback(hapticFeedbackType: androidx.compose.ui.hapticfeedback.HapticFeedbackType) {}
    }
}
