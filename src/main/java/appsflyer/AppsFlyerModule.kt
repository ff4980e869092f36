package appsflyer

import app.inject.ComponentHolder
import com.appsflyer.AppsFlyerLib

/**
 * The app's AppsFlyer entry point. Events logged before AppsFlyerInitAction has set [client] wait in
 * [pendingEvents]; the init action replays them through [logEvent] once AppsFlyer is started.
 */
class AppsFlyerModule(@JvmField val clientFactory: ComponentHolder) {
    /** Set by AppsFlyerInitAction once AppsFlyer is initialized; null until then. */
    @JvmField var client: Any? = null

    /** Events logged before initialization, in order. */
    @JvmField val pendingEvents = mutableListOf<Pair<String, Map<String, Any>?>>()

    fun logEvent(name: String, attributes: Map<String, Any>?) {
        if (client == null) {
            pendingEvents.add(name to attributes)
            return
        }
        AppsFlyerLib.getInstance().logEvent(clientFactory.holder.component.bootstrap.context, name, attributes)
    }
}
