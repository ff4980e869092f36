/*
 * Returns lambdas: the first sets DesktopState.isEnabled and then notifies its listener, and the
 * second runs the function only when toggle is true.
 */
package coroutines

fun ConditionalInvoker(desktopState: DesktopState, toggle: Boolean): () -> Unit = {
    desktopState.apply {
        isEnabled = toggle
        listener?.invoke()
    }
}

fun ConditionalInvoker(function: () -> Unit, toggle: Boolean): () -> Unit = {
    if (toggle) {
        function()
    }
}
