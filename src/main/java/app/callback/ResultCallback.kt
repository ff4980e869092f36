package app.callback

import app.ui.support.HttpResponse
import com.yahoo.android.dallarex.internal.ConfigTask
import com.yahoo.android.dallarex.internal.DallaRexSdk

/**
 * The outcome of one fetch, told to the SDK's fetch listeners on the main thread. [refresh] marks
 * a forced refresh, after which Done also tells and clears them.
 */
class ResultCallback(@JvmField val sdk: Any?, @JvmField val refresh: Boolean) {
    fun onComplete() {
        val sdk = sdk as DallaRexSdk
        sdk.mainHandler.post(ConfigTask(sdk, 0))
    }

    fun onError(error: HttpResponse?) {
        val sdk = sdk as DallaRexSdk
        sdk.mainHandler.post(ConfigTask(sdk, 2))
    }
}
