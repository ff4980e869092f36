package app.inject

import animation.PrefsRepository
import app.db.DesktopStore2
import dagger.internal.Preconditions.checkNotNullFromProvides as checkProvided
import com.appsflyer.AppsFlyerLib
import com.yahoo.android.dallarex.internal.ActiveConfigSet
import com.yahoo.android.dallarex.internal.ConfigJsonParser
import com.yahoo.android.dallarex.internal.PropertyKey
import com.yahoo.android.dallarex.internal.DallaRexSdk
import com.yahoo.launcher.Application
import com.yahoo.mobile.client.share.logging.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger2.Companion.instance as Logger
import org.json.JSONException
import org.json.JSONObject
import support.AppsFlyerClient

/**
 * Reads the AppsFlyer dev key from the preferences and, if it is blank, from the "devKey" entry
 * of the `appsFlyer` object in the app config. A non-blank key initializes AppsFlyer once.
 */
class AppsFlyerInitAction(
    private val application: Application,
    private val config: DallaRexSdk
) : suspend (CoroutineScope) -> Unit {
    /** The form ConfigTask launches in the application's scope; the continuation slot is unused. */
    constructor(application: Application, config: DallaRexSdk, completion: Continuation<*>?) : this(application, config)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /** Resolve the dev key and initialize AppsFlyer if one was found. */
    suspend fun run() {
        // The first value the preferences flow emits is taken. A blank key falls back to the app
        // config below.
        var devKey = application.prefsRepository.flow.first()
        if (devKey.isBlank()) {
            val packageName = config.appContext.packageName
            // Block until the config SDK has finished initializing.
            synchronized(DallaRexSdk.stateLock) {
                // The loop checks the flag again after every wake-up. An interrupt is only logged
                // and the wait goes on, so this returns only once the config SDK is initialized.
                while (!config.ready) {
                    try {
                        (DallaRexSdk.stateLock as java.lang.Object).wait()
                    } catch (e: InterruptedException) {
                        Log.e("DALLAREX", "Interrupted Exception!", e)
                    }
                }
            }
            val activeSet = config.tagProvider
            val repo = DesktopStore2(packageName, activeSet)

            // Without an "appsFlyer" entry, devKey stays blank and AppsFlyer is not initialized.
            if (repo.getFlags().isNotEmpty() && repo.getFlags().containsKey("appsFlyer")) {
                val overrides = activeSet.activeConfig
                val key = PropertyKey(packageName, "appsFlyer")
                // An override for this package takes precedence over the defaults of the active
                // config set.
                val appsFlyerConfig = if (overrides != null && overrides.propertyValues.containsKey(key)) {
                    asJsonObject(overrides.propertyValues[key])
                } else {
                    val fallbackKey = PropertyKey(repo.primary as String, "appsFlyer")
                    val defaults = (repo.tertiary as ActiveConfigSet).fetchedConfig
                    if (defaults != null) asJsonObject(defaults.propertyValues[fallbackKey]) else null
                }
                // This needs an object from the overrides or the defaults, with a "devKey" string
                // in it. Otherwise it throws here.
                devKey = appsFlyerConfig!!.getString("devKey")
            }
        }
        if (!devKey.isBlank()) {
            // A non-null client means AppsFlyer was already initialized for this module, so init
            // and start run at most once per module.
            if (application.appsFlyerModule.client == null) {
                val module = application.appsFlyerModule
                if (module.client == null) {
                    val component = module.clientFactory.holder
                    val context = component.component.bootstrap.context
                    checkProvided(context)
                    val prefsRepository = component.component.dataClient.get() as PrefsRepository
                    val client = AppsFlyerClient(context, devKey, prefsRepository)
                    AppsFlyerLib.getInstance().init(devKey, client.conversionListener, context)
                    AppsFlyerLib.getInstance().start(context)
                    client.scope.launch { client.observePreferences() }
                    // The client is set before the replay below, so replayed events are logged
                    // with the client in place.
                    module.client = client
                    // Events logged before initialization are sent now.
                    val pendingEvents = module.pendingEvents
                    for ((name, attributes) in pendingEvents) {
                        Logger.debug("AppsFlyerModule: flushing pending event $name.")
                        module.logEvent(name, attributes)
                    }
                    // The list is cleared after the loop rather than during it, so the iteration
                    // is never modified while it runs.
                    pendingEvents.clear()
                }
            }
        }
    }

    /** Converts a config value to a [JSONObject], or null if it is missing or not an object. */
    private fun asJsonObject(value: Any?): JSONObject? {
        if (value == null) return null
        var json: Any? = null
        try {
            json = ConfigJsonParser.toJsonValue(value)
        } catch (e: JSONException) {
            // Unparsable values are treated as missing.
        }
        // Parsed values that are not JSON objects, such as arrays, also yield null.
        return if (json != null) json as? JSONObject else null
    }
}
