// Stand-in for Compose UI's HapticFeedback under the made-up name haptics.ViewFeedback.
package haptics

typealias ViewFeedback = androidx.compose.ui.hapticfeedback.HapticFeedback
