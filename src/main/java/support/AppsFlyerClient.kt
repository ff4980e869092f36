package support

import android.content.Context
import animation.PrefsRepository
import com.appsflyer.AppsFlyerConversionListener
import com.yahoo.mobile.client.share.logging.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's side of an initialized AppsFlyer: the attribution listener handed to AppsFlyerLib.init,
 * and the scope in which the resolved dev key is kept in the preferences, so the next start finds it
 * there before the config is ready (AppsFlyerInitAction reads the preferences first).
 */
class AppsFlyerClient(
    private val context: Context,
    private val devKey: String,
    private val prefsRepository: PrefsRepository,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: Map<String, Any>) = Log.a(TAG, "conversion data: $data")

        override fun onConversionDataFail(error: String) = Log.b(TAG, "conversion data failed: $error")

        override fun onAppOpenAttribution(data: Map<String, String>) = Log.a(TAG, "app open attribution: $data")

        override fun onAttributionFailure(error: String) = Log.b(TAG, "attribution failed: $error")
    }

    /** Stores the dev key whenever the preferences hold another one. */
    suspend fun observePreferences() {
        prefsRepository.flow.collect { stored ->
            if (stored != devKey) prefsRepository.setAppsFlyerDevKey(devKey)
        }
    }

    private companion object {
        const val TAG = "AppsFlyerClient"
    }
}
