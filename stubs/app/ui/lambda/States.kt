// Stand-in for the Compose runtime's state interfaces under the made-up names app.ui.lambda.MutableState and
// ValueState; every state the stand-in runtime creates (Q.SnapshotState) is both.
package app.ui.lambda

interface MutableState<T> : Q.a0_2<T>

/** MutableState.setValue, as callers written against the compiled interface call it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

interface ValueState<T> : MutableState<T>

/** A state read for its (animated) value. */
interface AnimatedValue<T> : Q.Y0_2<T>

/** A derived (computed) state. */
interface ComputedState<T> : Q.Y0_2<T>

/** A state whose value is read through getValue(). */
interface FloatProvider<T> : Q.Y0_2<T>

/** rememberCoroutineScope's slot under the made-up name: holds the scope and cancels it when forgotten. */
class CoroutineHolder(@JvmField val scope: kotlinx.coroutines.CoroutineScope) : Q.RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() { (scope.coroutineContext[kotlinx.coroutines.Job])?.cancel() }
}
