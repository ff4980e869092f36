/*
 * Throws an IllegalStateException naming the missing LocalLifecycleOwner whenever it is invoked.
 */
package app.back

    object MissingLifecycleOwner : () -> Any {
        override fun invoke(): Any {
            return error("CompositionLocal LocalLifecycleOwner not present")
        }
    }
