// Stand-in for Compose UI's DialogProperties under the made-up name app.window.DialogOptions.
package app.window

data class DialogOptions(
    val dismissOnBackPress: Boolean,
    val dismissOnClickOutside: Boolean,
    val usePlatformDefaultWidth: Boolean,
)
