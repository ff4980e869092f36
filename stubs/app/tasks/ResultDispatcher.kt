// Stands in for Play services' measurement (analytics) service internals under a made-up name: hands a string result to a callback.
package app.tasks

import com.google.android.gms.internal.measurement.V_2

class ResultDispatcher {
    fun deliverResult(result: String?, callback: V_2) = callback.onResult(result)
}
