// Stand-in for Compose UI's haptic feedback (androidx.compose.ui.hapticfeedback): performs the view's haptic feedback.
package androidx.compose.ui.hapticfeedback

@JvmInline value class HapticFeedbackType(val value: Int) {
    companion object { val LongPress = HapticFeedbackType(0); val TextHandleMove = HapticFeedbackType(9) }
}

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
    /** performHapticFeedback by the type's raw value, as compiled callers pass it. */
    fun perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))
}
