/*
 * Sets isEnabled and notifies the listener, flushing the crash report first when an enabled state
 * is switched off.
 */
package coroutines

public fun toggleCoroutine(completion: ActiveState, bool: Boolean) {
    if (!bool && completion.isEnabled)
        completion.crashReport?.flush()

    completion.isEnabled = bool
    completion.listener?.invoke()
}
