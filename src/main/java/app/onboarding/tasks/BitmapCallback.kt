package app.onboarding.tasks

import E3.d_2

/**
 * Success listener whose behaviour is selected by [kind]; [target] is the value it closes over.
 * Kind 13 hands a looked-up location to the function in [target].
 */
class BitmapCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : d_2<Any?> {
    override fun g(o: Any?) {
        when (kind) {
            13 -> {
                // A lookup that found no location succeeds with null; the function takes a
                // Location, so it only runs with one.
                if (o != null) (target as Function1<Any?, Any?>).invoke(o)
            }
        }
    }
}
