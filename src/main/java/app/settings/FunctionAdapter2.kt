/*
 * Wraps a no-argument action as a one-argument callback, and kind chooses how the argument is
 * checked before the action runs.
 */
package app.settings

    class FunctionAdapter2 : (Any?) -> Unit {
        val action: () -> Unit
        val kind: Int
        constructor(action: () -> Unit, kind: Int) {
            this.kind = kind
            this.action = action
        }
        override fun invoke(value: Any?) {
            when (this.kind) {
                0 -> {
                    (value as Float)
                    // Kind 0 runs the action only once the Float reaches 1f, so 0.99 is ignored
                    // and 1.0 runs it.
                    if (value >= 1f) {
                        action.invoke()
                    }
                }
                1 -> {
                    (value as Boolean)
                    action.invoke()
                }
                // The nullable cast lets null through; kinds 1 and else throw on null or on a
                // wrong type before the action runs.
                2 -> {
                    value as i0.b_2?
                    action.invoke()
                }
                else -> {
                    value as z7.c_2
                    action.invoke()
                }
            }
        }
    }
