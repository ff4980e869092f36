// Stands in for Play services' measurement (analytics) service internals under a made-up name: an event with its params,
// origin and timestamp.
package app.tasks

import android.os.Bundle

class EventParcel(@JvmField val name: String, @JvmField val params: Params, @JvmField val origin: String?, @JvmField val timestamp: Long) {
    class Params(@JvmField val bundle: Bundle) {
        fun toBundle(): Bundle = Bundle(bundle)
    }

    override fun toString() = "origin=$origin,name=$name,params=${params.bundle}"
}
