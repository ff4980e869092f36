/*
 * Supplies cookie data for network requests from one provider per process, whose helper objects
 * all share a single consent-settings instance and a single ConsentListener. The constructor
 * registers the provider with the A-cookie provider, so A cookies delivered later through
 * onCookieReady collect in observedCookies. getCookieData runs on a worker thread: it waits on
 * queued tasks, may enqueue a fetch built from the B-cookie preference, and then reads the result
 * through taskQueue. mergeCookies builds a new store from a CookieInfo, the provider's extras and
 * store, and the observed A cookies, and wraps it in a new CookieInfo.
 */
package app.cookie

import android.content.Context
import android.os.Looper
import android.util.Log
import acookie.ACookieProvider
import acookie.CookieData
import acookie.CookieCallback
import app.config.ConfigValue
import app.queue.BaseHelper
import app.queue.ConsentSettings
import app.queue.CookieQueue
import app.util4.CookieData as CookieInfo
import app.params.CookieParams
import app.core.ConfigHolder
import app.core.CookieListener
import app.core.DesktopDatabaseHelper
import app.tasks.ComponentHolder
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.util.LinkedList
import java.util.Properties

// The same ConsentSettings instance goes to the base class and to every helper created in init.
class BCookieProvider private constructor(appContext: Context?, consentSettings: ConsentSettings) : BaseHelper(consentSettings, false), CookieListener, CookieCallback {
    val appContext: Context
    @JvmField
    val listeners: ArrayList<Any?>
    /**
     * Worker queue that getCookieData's final read goes through; init gives it an empty LinkedList
     * of pending tasks and state 1 before anything is queued.
     */
    @JvmField
    val taskQueue: CookieQueue
    @JvmField
    var active: Boolean
    val settings: Properties
    val configStore: ConsentListener
    val contextHolder: CookieContextHolder
    val targetingConfig: CookieState
    val a1Helper: BCookieGenerator
    val socialConfig: ConsentCookies
    val cookieCache: CookieCache
    val observerRegistry: ACookieProvider?
    var cookieSet: MutableSet<Any?>? = null
    /**
     * Filled only by onCookieReady and read by applyCookies; being a HashSet, a CookieData equal
     * to one already held is not stored a second time.
     */
    val observedCookies: HashSet<CookieData> = HashSet<CookieData>()
    @JvmField
    var cookieData = CookieInfo()
    @JvmField
    var cookieDisabledFlag: Boolean = false
    val pendingCookies: ArrayList<Any?> = ArrayList<Any?>()
    var sessionToken: String = ""
    var clientId: String = ""
    var regionCode: String = ""
    var localeTag: String = ""
    var forceRefresh: Boolean = false
    /**
     * Nullable; mergeCookies skips it when null and otherwise adds every cookie in list order.
     */
    var extraCookies: ArrayList<HttpCookie>? = ArrayList<HttpCookie>()
    /**
     * The provider's own store: mergeCookies copies its cookies into each merged store but never
     * adds to it.
     */
    val cookieStore: CookieStore = CookieManager().getCookieStore()

    /**
     * Each provider built this way gets its own new ConsentSettings, shared by all helpers created
     * in init.
     */
    constructor(appContext: Context?) : this(appContext, ConsentSettings())

    init {
        val cookieNames = listOf("ao", "AO", "B", "b", "OOC", "ooc", "A1", "a1", "A1S", "a1s", "A3", "a3")
        // A null context is rejected with IllegalArgumentException before any field is set.
        if (appContext == null) {
            throw IllegalArgumentException("Context should not be null")
        }
        this.appContext = appContext
        this.listeners = ArrayList<Any?>()
        this.taskQueue = run {
            val __obj = CookieQueue(this, true)
            __obj.pendingTasks = LinkedList<Any?>()
            __obj.state = 1
            __obj
        }
        this.active = true
        this.settings = Properties()
        // Must be built before the helpers below, since targetingConfig and cookieCache use it as
        // their cache, socialConfig as its listener, and BCookieGenerator receives it directly.
        this.configStore = ConsentListener(consentSettings, appContext, ConfigValue(3))
        this.contextHolder = run {
            val __obj = CookieContextHolder(consentSettings, false)
            __obj.context = appContext.getApplicationContext()
            __obj
        }
        this.targetingConfig = run {
            val __obj = CookieState(consentSettings, false)
            __obj.cache = (configStore)
            // "1" or "true" in any letter case give true; anything else, including the default "0"
            // used when the key is absent, gives false.
            __obj.forced = run {
                val value = settings.getProperty("ConfigOptionTargetingOptOut", "0")
                value.equals("1", ignoreCase = true) || value.equals("true", ignoreCase = true)
            }
            __obj
        }
        this.a1Helper = run {
            BCookieGenerator(consentSettings, configStore, appContext.getApplicationContext())
        }
        this.socialConfig = run {
            val __obj = ConsentCookies(consentSettings, false)
            __obj.value = ("")
            __obj.domains = HashSet<Any?>()
            __obj.context = (appContext)
            __obj.listener = (configStore)
            __obj
        }
        this.cookieCache = run {
            val __obj = CookieCache(consentSettings, false)
            __obj.cache = (configStore)
            __obj
        }
        val configValue = ConfigValue(2)
        DesktopDatabaseHelper.scheduleTask(this)
        (ConfigHolder.getInstance(appContext)!!.tertiary as HashMap<Any?, Any?>)[configValue] = null
        this.observerRegistry = ACookieProvider.getInstance(appContext)
        // Adds this provider to the registry's callbacks under the registry's own lock; when
        // getInstance returns null, nothing registers and applyCookies adds nothing.
        if (observerRegistry != null) {
            synchronized(observerRegistry!!) {
                observerRegistry!!.callbacks.add(this)
            }
        }
    }

    /**
     * Writes every observed A cookie into the given store: its A1 and A3 HttpCookies, then only
     * the first cookie parsed from its header string. A header that fails to parse is logged and
     * skipped, and the loop goes on with the next entry.
     */
    fun applyCookies(cookieStore: CookieStore) {
        if (observerRegistry != null && observedCookies != null) {
            val iterator = observedCookies.iterator()
            while (iterator.hasNext()) {
                val cookieData = iterator.next()
                cookieStore.add(null, cookieData.a1CookieHttpCookie)
                cookieStore.add(null, cookieData.a3CookieHttpCookie)
                val cookieString = cookieData.getCookieHeader()
                try {
                    val list = HttpCookie.parse(cookieString)
                    if (!list.isEmpty()) {
                        cookieStore.add(null, list.get(0))
                    }
                } catch (e: IllegalArgumentException) {
                    Log.d("BCookieProvider", "Invalid A1SCookie string")
                } catch (e: NullPointerException) {
                    Log.d("BCookieProvider", "A1SCookie string is null")
                }
            }
        }
    }

    // The account's A cookies, as the A-cookie provider hands them over, join every later merge.
    override fun onCookieReady(cookieData: CookieData) {
        observedCookies.add(cookieData)
    }

    /**
     * Throws IllegalArgumentException on the main thread, because runAndWait and runSync block the
     * caller. One-element arrays let the queued callbacks hand back a flag and the result. If the
     * first callback leaves reset[0] false, a fetch task is enqueued with disableBCookie read from
     * preferences (default false). The return is null if the last callback writes nothing into the
     * slot.
     */
    fun getCookieData(): CookieInfo? {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalArgumentException("Get cookie data should not be triggered from main ui thread")
        } else {
            val reset = booleanArrayOf(false)
            val queueCallback = TaskCallback(0, this, reset)
            this.runAndWait(queueCallback)
            if (!reset[0]) {
                val cookieParams = CookieParams()
                // Mode 0 is Context.MODE_PRIVATE.
                cookieParams.disableBCookie = appContext.getApplicationContext().getSharedPreferences("disableBcookiePreference", 0).getBoolean("disableBCookie", false)
                val taskCallback = TaskCallback(this, cookieParams, this)
                this.enqueue(ComponentHolder(this, null, this, cookieParams, taskCallback))
            }
            val queueArray = arrayOfNulls<CookieInfo>(1)
            val cookies = TaskCallback(1, this, queueArray)
            // Read on the worker past the cookies-available pause, as HttpFetch reads it, so the
            // slot holds the current data when it is returned.
            taskQueue.runSync(cookies)
            return queueArray[0]
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE: Int = 0

        /**
         * Volatile, so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        var sharedInstance: BCookieProvider? = null

        // One provider per process, built on the application context by the first caller.
        @JvmStatic
        fun getSharedInstance(context: Context): BCookieProvider =
            sharedInstance ?: synchronized(this) {
                // Checked again inside the lock, so two threads racing past the first null check
                // build only one provider.
                sharedInstance ?: BCookieProvider(context.applicationContext).also { sharedInstance = it }
            }

        /**
         * Builds a fresh cookie store on each call, so the provider's own store is never written
         * here. Cookies are added in this order: AO, B, extras, the provider store, then observed
         * cookies.
         */
        @JvmStatic
        fun mergeCookies(provider: BCookieProvider, cookieData: CookieInfo): CookieInfo {
            val httpCookie = CookieManager()
            val cookieStore = httpCookie.getCookieStore()
            if (cookieData.aoCookie != null) {
                cookieStore.add(null, cookieData.aoCookie)
            }
            if (cookieData.bCookie != null) {
                cookieStore.add(null, cookieData.bCookie)
            }
            val extraCookies = provider.extraCookies
            if (extraCookies != null) {
                for (cookie in extraCookies) {
                    cookieStore.add(null, cookie)
                }
            }
            val providerCookies: MutableList<HttpCookie> = provider.cookieStore.cookies
            for (httpCookies in providerCookies) {
                cookieStore.add(null, httpCookies)
            }
            // Because CookieStore.add replaces a cookie with the same name, domain and path, the
            // observed A cookies override any match added earlier. Likewise, the provider store
            // overrides the extras, and those override the AO and B cookies.
            provider.applyCookies(cookieStore)
            // The first fourteen arguments are copied unchanged from cookieData. Then come the
            // provider's session token, client id, region and locale strings, and finally the
            // merged store.
            return CookieInfo(cookieData.bCookie, cookieData.aoCookie, cookieData.trackingFlag, cookieData.partnerId, cookieData.limitAdTracking, cookieData.advertiserId, cookieData.hashedAdvertiserId, cookieData.extraId, cookieData.deviceId, cookieData.hashedDeviceId, cookieData.bCookieTag, cookieData.deviceIdSource, cookieData.deviceIdSourceCode, cookieData.consentFlag, provider.sessionToken, provider.clientId, provider.regionCode, provider.localeTag, cookieStore)
        }
    }
}
