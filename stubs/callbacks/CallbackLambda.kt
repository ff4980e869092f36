// Stands in for an R8-merged callback lambda under a made-up name: kind 13 hands the photo picker's
// result (the picked Uris) to the callback it wraps.
package callbacks

@Suppress("UNCHECKED_CAST")
class CallbackLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        (target as Function1<Any?, Any?>).invoke(result)
    }
}
