// Stands in for an R8-merged runnable (made-up name): hands a call's response or failure to the
// callback on the callback executor.
package common

import app.db.DispatchHolder
import http.CallResponse
import http.ExecutorCall
import http.ResponseCallback

class TaskRunnable(val holder: DispatchHolder, val callback: ResponseCallback, val value: Any?, val kind: Int) : Runnable {
    constructor(holder: DispatchHolder, callback: ResponseCallback, throwable: Throwable) : this(holder, callback, throwable, 3)

    override fun run() {
        val call = holder.second as ExecutorCall
        if (kind == 4) {
            @Suppress("UNCHECKED_CAST")
            callback.onResponse(call, value as CallResponse)
        } else {
            callback.onFailure(call, value as Throwable)
        }
    }
}
