/*
 * Builds and runs a remote configuration SDK. The constructor gets or creates one Machine per
 * application context and registers the metadata store, parameter resolver, experiment cache,
 * active config set and controller with it. It then loads saved filters, starts initialization on
 * a separate thread and queues cookie tasks. fetchConfig builds a network request and hands it to
 * the machine's state store in the Starting state. applyConfigUpdate merges freshly parsed values
 * with the cached ones, publishes a snapshot under the controller's lock and passes the result to
 * the controller. The companion holds the locks, flags and error counter that all instances share.
 */
package com.yahoo.android.dallarex.internal

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import app.util.AppHelpers
import app.params.CookieParams
import app.callback.ResultCallback
import app.color.ColorSpaceKey
import app.compat.OrdinalUtil
import app.cookie.BCookieProvider
import app.cookie.CookieChangeNotifier
import app.cookie.TaskCallback
import dispatch.CrashMarkerStore
import app.db.CrossProcessLock
import app.db.SessionHolder
import app.device.DeviceIds
import serialization.ImageLambda
import app.info.DeviceInfo
import app.network.params.ParamResolver
import app.perf.Timings
import app.snapshot.ConfigSnapshot
import app.statemachine.Machine
import app.tasks.AnalyticsLogger
import app.tasks.ComponentHolder
import app.strings.StringUtils
import app.theme.ThemeContinuation
import app.ui.support.AbstractEncoder
import app.ui.support.Environment2
import app.util3.AppUtils
import com.yahoo.android.dallarex.R
import com.yahoo.android.dallarex.internal.state.Starting
import com.yahoo.mobile.client.share.logging.Log
import state.ConfigState
import dallarex.fetch.FetchFactory
import dallarex.fetch.FetchParams
import java.net.CookieManager
import java.net.CookieStore
import java.util.Hashtable
import java.util.Locale
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue

/**
 * Every collaborator is created and wired in init, so all non-null vals are ready once the
 * constructor returns, apart from work done later on the init thread.
 */
class DallaRexSdk constructor(context: Context?) : AbstractEncoder() {
    var crashMarkerStore: CrashMarkerStore? = null
    /**
     * Replaced by each fetchConfig call that gets past its checks; it holds the most recent
     * request.
     */
    var refreshRequest: ConfigClientState? = null
    @JvmField var stateMachine: ConfigState? = null

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    val pendingTasks = ArrayList<Runnable>()
    /**
     * scheduleFetch sets this before queuing its task, so repeated calls queue only one fetch
     * until the flag is cleared. It is volatile so that other threads see the change.
     */
    @Volatile
    @JvmField var updateScheduled = false
    /**
     * Written only through notifyReady, which holds stateLock, so waiters on that lock see the
     * change after notifyAll.
     */
    @Volatile
    var ready = false
    @JvmField val listeners = ArrayList<Any>()
    @JvmField val readyCallbacks = ArrayList<app.inject.AppDependencies>()

    /**
     * Single worker thread, so queued ConfigTasks run one at a time in the order they were
     * submitted.
     */
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField val initialized = ConditionVariable()
    @JvmField val appContext: Context
    /**
     * The shared Machine's state, so it is the same object for every instance built on the same
     * application context.
     */
    @JvmField val preferenceCache: CrossProcessLock
    @JvmField val storage: DallaRexMetadata
    /**
     * The machine's context, into which fetchConfig delivers requests.
     */
    val stateStore: CrashMarkerStore

    @JvmField val fileLoader: FetchFactory
    @JvmField val httpClient: AnalyticsLogger
    /**
     * Defaults to PRODUCTION and may be overwritten from a string resource in init.
     */
    @JvmField var environment = Environment2.PRODUCTION

    @JvmField val configCache: ParamResolver
    @JvmField val sessionInfo: ExperimentCache
    val tagProvider: ActiveConfigSet

    val manager: ConfigController

    val filterStore: SessionHolder
    val requestQueue: BCookieProvider

    @JvmField val refreshTask: ColorSpaceKey

    init {
        val startTime = SystemClock.elapsedRealtime()
        analytics = AppHelpers(19)

        // Throws before any field is assigned, so no partial instance escapes.
        if (context == null) {
            throw IllegalArgumentException("Null context")
        } else {
            appContext = context.applicationContext

            // One shared state machine per application context
            val machine = synchronized(Machine::class.java) {
                var found = Machine.instances[appContext] as Machine?
                if (found == null) {
                    found = Machine()
                    Machine.instances[appContext] = found
                }
                found
            }
            preferenceCache = machine.state
            AppUtils.appContext = appContext
            appContext.packageName
            storage = DallaRexMetadata(appContext)
            machine.register(storage)
            stateStore = machine.context

            fileLoader = FetchFactory(appContext)
            httpClient = AnalyticsLogger(appContext, 10)
            // Matching ignores case, so "staging" selects STAGING. A missing or unknown value such
            // as "qa" leaves the PRODUCTION default.
            val serverType = appContext.getString(R.string.DALLAREX_SERVER_TYPE)
            if (serverType == null) {
                environment = Environment2.PRODUCTION
            } else if (serverType.equals("PRODUCTION", ignoreCase = true)) {
                environment = Environment2.PRODUCTION
            } else if (serverType.equals("STAGING", ignoreCase = true)) {
                environment = Environment2.STAGING
            } else if (serverType.equals("DEV", ignoreCase = true)) {
                environment = Environment2.DEV
            }

            val resolver = ParamResolver()
            val deviceInfo = DeviceInfo()
            deviceInfo.osVersion = Build.VERSION.RELEASE
            deviceInfo.deviceId = DeviceIds.getDeviceId(appContext)
            deviceInfo.deviceType = if (StringUtils.isTablet(appContext)) "tablet" else "smartphone"
            deviceInfo.sdkVersion = Integer.toString(Build.VERSION.SDK_INT)
            deviceInfo.packageName = appContext.packageName
            deviceInfo.locale = Locale.getDefault().toString()
            deviceInfo.environment = environment
            deviceInfo.logger = httpClient
            // The device description carries the resolved environment and the logger, so it must
            // be built after both are set above.
            resolver.appInfo = deviceInfo
            configCache = resolver
            machine.register(configCache)
            sessionInfo = ExperimentCache()
            machine.register(sessionInfo)
            val activeSet = ActiveConfigSet()
            activeSet.cache = HashSet<Any>()
            tagProvider = activeSet
            machine.register(tagProvider)
            val controller = ConfigController()
            controller.propertyValues = HashMap<Any, Any>()
            controller.updateQueue = PriorityBlockingQueue<Any>()
            controller.experimentsMetaInfo = HashMap<Any, Any>()
            controller.timer = Timer()
            controller.lock = Object()
            controller.started = false
            // The controller's client is the same ActiveConfigSet as tagProvider, which is where
            // applyConfigUpdate later publishes snapshots.
            controller.client = tagProvider
            controller.refreshTask = ColorSpaceKey(26, controller)
            manager = controller
            machine.register(manager)

            filterStore = SessionHolder(22, false)

            // Saved DALLAREX_FILTER entries are copied into a Hashtable. fetchConfig sends this
            // table as the request filters.
            val filters = Hashtable<String, String?>()
            val filterPrefs = appContext.getSharedPreferences("DALLAREX_FILTER", 0)
            val storedFilters = filterPrefs.all

            filters.putAll(storedFilters as Map<String, String?>)
            filterStore.target = filters

            // The rest of initialization runs on a named thread, so the constructor returns
            // without waiting for it.
            Thread(ConfigTask(this, 4), "YInitDallaRexSDK").start()
            AppHelpers.reportIfPresent("_ycinit", System.currentTimeMillis().toString())

            requestQueue = BCookieProvider.getSharedInstance(context)
            val internalUtils = InternalUtils()
            val cookieParams = CookieParams()
            // The setting is read from the disableBcookiePreference file and defaults to false
            // when it has never been stored.
            cookieParams.disableBCookie = requestQueue.appContext.applicationContext
                    .getSharedPreferences("disableBcookiePreference", 0)
                    .getBoolean("disableBCookie", false)
            val taskCallback = TaskCallback(requestQueue, cookieParams, requestQueue)
            // The component task is queued before the change notifier, and the notifier keeps a
            // reference to this SDK through ManagerHolder.
            requestQueue.enqueue(ComponentHolder(requestQueue, internalUtils, requestQueue, cookieParams, taskCallback))
            requestQueue.enqueue(CookieChangeNotifier(requestQueue, ManagerHolder(this)))

            // Elapsed time since the start of init, for example 1045 - 1000 = 45 ms, stored in
            // Timings under DallaRexSDKinit and logged.
            val performanceTime = SystemClock.elapsedRealtime() - startTime
            Timings.timings.put("DallaRexSDKinit", performanceTime)
            Log.a("DALLAREX", "performanceTime: $performanceTime")
            refreshTask = ColorSpaceKey(25, this)
        }
    }

    /**
     * Queues a fetch only when storage is enabled and no fetch is already scheduled.
     */
    fun scheduleFetch() {
        if (storage.enabled && !updateScheduled) {
            updateScheduled = true
            executor.execute(ConfigTask(this, 5))
        }
    }

    companion object {

        @JvmField
        @Volatile
        var sInstance: DallaRexSdk? = null

        @JvmField val stateLock = Object()
        val readyLock = Object()
        @JvmField val fetchLock = Object()
        val errorLock = Object()
        /**
         * While this is true, fetchConfig returns immediately without logging.
         */
        @JvmField var refreshInProgress = false
        /**
         * Changed only by recordError, under errorLock.
         */
        @JvmField var errorCount = 0
        @JvmField var initCount = 0
        @JvmField var analytics: AppHelpers? = null

        init {
            CookieManager().cookieStore
        }

        @JvmField val registry = ConcurrentHashMap<Any, Any>()

        /**
         * Parses features and experiments from configJson, loads the prior state from
         * cachedConfigJson, merges the two, publishes a snapshot and then calls the controller's
         * applyConfig. Parse failures are counted and do not stop the merge.
         */
        @JvmStatic fun applyConfigUpdate(sdk: DallaRexSdk, configJson: String?, cachedConfigJson: String?, cacheFileName: String?) {
            SystemClock.elapsedRealtime()
            val parser = ConfigJsonParser()

            val builder = StringBuilder()

            var features: HashMap<PropertyKey, Any>? = null
            var failed = false
            // If feature parsing throws, features stays null. If only the experiment step throws,
            // the parsed features are kept without experiments. Both paths set failed.
            try {
                features = parser.parseFeatures(sdk.configCache, configJson) as HashMap<PropertyKey, Any>
                try {
                    val experiments = HashMap<PropertyKey, Any>()
                    // Experiments are read only when configJson is not empty, and they are built
                    // as the "default" variant.
                    if (configJson != null && configJson.length != 0) {
                        val sections = parser.parseSection(configJson, "experiments", null)
                        if (sections != null && sections.size != 0) {
                            experiments.putAll(ConfigJsonParser.buildExperimentVariant(sdk.configCache, "default", sections).entries)
                        }
                    }
                    // Experiments go in after features, so an experiment entry replaces a feature
                    // with the same key.
                    features!!.putAll(experiments)
                } catch (e: Exception) {
                    failed = true
                }
            } catch (e: Exception) {
                failed = true
            }

            // At most one error is counted here, whichever step failed.
            if (failed) {
                recordError()
            }

            // These empty defaults stay in place when there is no cache or it cannot be read, so
            // the later steps work on empty maps.
            var propertyValues: HashMap<PropertyKey, ConfigValueHolder> = HashMap()
            var experimentsMetaInfo: HashMap<Any?, Any?> = HashMap()
            var checkPoints: MutableList<Any?> = ArrayList()
            var logString = ""

            try {
                val cached = ImageLambda().decode(cachedConfigJson) as ConfigStorage?
                if (cached != null) {
                    propertyValues = ConfigJsonParser.toPropertyValues(cached.getPropertyValues()) as HashMap<PropertyKey, ConfigValueHolder>
                    experimentsMetaInfo = cached.getExperimentsMetaInfo() as HashMap<Any?, Any?>
                    checkPoints = cached.getCheckPoints()
                    logString = cached.getLogString()
                }
            } catch (e: Exception) {
                recordError()
                // Unreadable cache: reset the indexes and the cache file
                try {
                    // The indexes are reset only when the shared analytics helper has been set.
                    if (analytics != null) {
                        AppHelpers.reportIfPresent("_ycupdidx", "0")
                        AppHelpers.reportIfPresent("_ycidx", "0")
                    }

                    // The cache file is deleted under the AppUtils class lock and skipped when
                    // cacheFileName is null or empty.
                    synchronized(AppUtils::class.java) {
                        if (!StringUtils.isEmpty(cacheFileName)) {
                            AppUtils.deleteDataFromMemory(AppUtils.packageNameV2 + cacheFileName)
                        }
                    }
                    AppUtils.clearYuidMapping()
                } catch (e1: Exception) {
                    recordError()
                    Log.f("Exception ", e1)
                }

                if (analytics != null) {
                    e.toString()

                    val exposure = HashMap<String, Any>()
                    exposure["exp_det"] = "Cache file will be replaced with empty file"
                    analytics!!.logExposure(-2, exposure)
                }
            }

            // Parsed values fill in entries that have no value yet
            if (features != null) {
                for ((key, value) in features.entries) {
                    // Example: if the cached holder for key A has a null featureValue, it takes
                    // the parsed value. If it already holds "x", it keeps "x" over a parsed "y". A
                    // key not in the cache gets a new holder.
                    if (propertyValues.containsKey(key)) {
                        val holder = propertyValues[key]!!
                        if (holder.featureValue == null) {
                            holder.featureValue = value
                        }
                    } else {
                        val holder = ConfigValueHolder(0)
                        holder.featureValue = value
                        propertyValues[key] = holder
                    }
                }
            }

            val controller = sdk.manager
            val currentValues = HashMap<PropertyKey, Any?>()
            // The snapshot maps each key to its holder's current value and skips null keys.
            for ((key, holder) in propertyValues.entries) {
                val value = holder.value
                if (key != null) {
                    currentValues[key] = value
                }
            }
            // The snapshot is swapped under controller.lock, so code that reads it under the same
            // lock sees either the old one or the complete new one.
            synchronized(controller.lock) {
                controller.client.activeConfig = ConfigSnapshot(currentValues, experimentsMetaInfo, logString)
            }

            sdk.manager.applyConfig(propertyValues, experimentsMetaInfo, checkPoints, logString, true)

            AppHelpers.reportIfPresent("_t", TextUtils.join(",", sdk.tagProvider._collect()))

            val activeTests = sdk.tagProvider.snapshotActiveValues()
            // The global test parameter is set only when at least one active value exists;
            // otherwise it is left unchanged.
            if (activeTests.size != 0) {
                app.tracking.Segments.setGlobalParam("test", TextUtils.join(",", activeTests))
            }

            if (builder.length > 0) {
                val s: String = builder.toString()
                AppHelpers.reportIfPresent("_ycidx", s)
            }
        }

        @JvmStatic fun recordError() {
            synchronized(errorLock) {
                ++errorCount
            }
        }

        /**
         * Waiters must hold stateLock and check ready again after waking, since notifyAll wakes
         * every waiter on the lock.
         */
        @JvmStatic fun notifyReady(sdk: DallaRexSdk) {
            synchronized(stateLock) {
                sdk.ready = true
                stateLock.notifyAll()
            }
        }

        /**
         * Reads default_config.json through a fetch. If the fetch reports an error, the returned
         * value is whatever ThemeContinuation holds by default. "" is returned only when an
         * exception is thrown before result is assigned.
         */
        @JvmStatic fun loadDefaultConfig(sdk: DallaRexSdk): String? {
            var result: ThemeContinuation? = null

            try {
                val config = ThemeContinuation()
                val fetch = FetchFactory(sdk.appContext).createFetch("default_config.json", null)
                fetch.run()
                if (fetch.error == null) {
                    try {
                        config.context = fetch.body
                    } catch (e1: Exception) {
                        recordError()
                        Log.f("Invalid json format in default config file.", e1)
                    }
                }
                result = config
            } catch (e: Exception) {
                recordError()
                Log.c("DALLAREX", "Exception while accessing default config manager!", e)
            }
            return if (result != null) result.context else ""
        }
    }

    /**
     * Returns without doing anything while a refresh is in progress, and logs when no connected
     * network is found. Otherwise it builds a fetch for the environment's URL and delivers it to
     * the state store.
     */
    fun fetchConfig(refreshType: Int, guid: String?, cookieStore: CookieStore?, transport: ColorSpaceKey?, environment: Environment2) {
        if (refreshInProgress) {
            return
        }
        // "connectivity" is the platform's connectivity service name.
        val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager?
        if (connectivityManager != null) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                // OrdinalUtil.isSame is checked against 2, 3 and 4, the three force-refresh types
                // in the mapping below. The result goes to ResultCallback.
                val forced = OrdinalUtil.isSame(2, refreshType) || OrdinalUtil.isSame(3, refreshType) || OrdinalUtil.isSame(4, refreshType)

                // Types 1 to 5 map to state names, and any other value throws before a request is
                // built.
                val refreshState = when (refreshType) {
                    1 -> "setup"
                    2 -> "forceRefresh"
                    3 -> "cautiouslyForceRefresh"
                    4 -> "mailForceRefresh"
                    5 -> "setupFirstLaunch"
                    else -> throw NullPointerException()
                }

                val clientState = ConfigClientState()
                // The new state is stored in refreshRequest first, and the fields below are set
                // through that property.
                refreshRequest = clientState
                val url = environment.resolveUrl(appContext)
                val sdkList = httpClient.getSdkInfos()
                // The version is read under the cache's own lock and is "0" when the cache is
                // null.
                val version = if (sessionInfo == null) "0" else synchronized(sessionInfo) { sessionInfo.version }
                val filters = filterStore.target as Hashtable<String, Any?>
                val params = FetchParams(appContext, sdkList, "", version, filters, "", "", cookieStore, refreshType, refreshState)
                clientState.request = fileLoader.createFetch(url, params)
                val request = refreshRequest!!
                request.retryCount = refreshType
                request.transport = transport
                request.context = appContext
                request.request.guid = guid
                request.scope = ResultCallback(this, forced)
                // The request enters the state store in the Starting state, which is obtained
                // through the store lock's getOrCreate.
                stateStore.deliver(null, (stateStore.lock as CrossProcessLock).getOrCreate(Starting::class.java), request, null)
                return
            }
            Log.a("DALLAREX", "Network is not reachable")
        }
        Log.a("DALLAREX", "Network is not reachable")
    }
}
