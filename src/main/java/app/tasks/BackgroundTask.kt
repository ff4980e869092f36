/*
 * Bundles many unrelated small jobs into one Runnable: run switches on the integer kind and casts
 * the three untyped slots, target, source and payload, to whatever that kind expects. The
 * constructors only fill those slots in different orders, so the caller must supply objects that
 * match the kind's casts, or run throws ClassCastException. Kinds 0 to 4 call into a measurement
 * service's manager, kinds 5 to 8 call a remote service through a client, and kind 9 finishes a
 * job. Kinds 10 to 15 work on cookie providers and stores, kind 16 sends a crash report and then
 * sleeps, kind 17 replays lifecycle callbacks, and any other kind runs a Callable and posts its
 * result to a Handler. Kinds 13 and 14 increment an int array shared with other tasks and enqueue
 * a completion task when it reaches five.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.ConditionVariable
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log

import app.async.TaskCompletion
import app.compose.search.CallbackRunnable
import app.cookie.BCookieProvider
import app.color.ColorSpaceKey
import app.cookie.ConsentCookies
import app.cookie.CookieCache
import app.cookie.TaskCallback
import app.db.DispatchHolder
import app.db.SessionHolder
import app.params.CookieParams
import app.checks.Checks
import java.util.concurrent.Callable as ResultCallable
import app.consumer.ConfigRunnable as ResultConsumer
import app.cookie.SyncCookieStore
import app.crash.CrashReport
import app.device.IdChecks
import acookie.ACookieProvider
import acookie.AppComponent
import acookie.CookieData
import app.guards.Guards
import app.handlers.FetchCallback
import app.jobs.JobHost
import app.parcel.ParcelableBase
import app.reports.ReportQueue

import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.S_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.R0_2
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.internal.measurement.zzc

import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several small jobs, chosen by [kind].
 */
class BackgroundTask : Runnable {

    /**
     * Picks the branch of run and is fixed at construction. Values 0 to 17 have their own
     * branches; every other value runs the Callable branch.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose meaning depends on kind: AppInfo for most service and client kinds, the
     * EventParcel for kind 3, a URI for kind 12, an HttpCookie for kind 11, and the result
     * consumer for the default branch.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Untyped slot that usually holds the object acted on, such as a parcel, ServiceClient, cookie
     * store, report queue or Handler, depending on kind.
     */
    @JvmField
    var target: Any? = null

    /**
     * Untyped slot that holds the service for kinds 0 to 4; for other kinds it holds an input or
     * an output, such as the ArrayList that kind 12 fills or the AtomicReference that kind 6 sets.
     */
    @JvmField
    var source: Any? = null

    /**
     * All three slots start null. They are public vars and must be assigned before run, because
     * every branch casts at least one of them.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Puts the parcel in target, the AppInfo in payload and the service in source. Kinds 1, 2 and
     * 4 read this layout, and so does kind 0, which casts target as an UploadStatusParcel.
     */
    constructor(service: MeasurementServiceImpl?, parcel: ParcelableBase?, appInfo: AppInfo?, kind: Int) {
        this.kind = kind
        this.target = parcel
        this.payload = appInfo
        this.source = service
    }

    /**
     * Puts the client in target and the AppInfo in payload, the layout of kinds 5 to 8. The extra
     * value lands in source and is read as the upload status, the result reference, the callback
     * or the Bundle, depending on kind.
     */
    constructor(client: ServiceClient?, appInfo: AppInfo?, extra: Any?, kind: Int) {
        this.kind = kind
        this.payload = appInfo
        this.source = extra
        this.target = client
    }

    /**
     * Parameter order here is target, source, payload, which differs from the other constructors,
     * so misplaced arguments only surface as a cast failure inside run.
     */
    constructor(target: Any?, source: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.payload = payload
        this.target = target
    }

    /**
     * Fixes kind 3. That kind reads the event from payload and the package name from target, the
     * reverse of the slot use in kinds 1, 2 and 4.
     */
    constructor(service: MeasurementServiceImpl?, event: EventParcel?, packageName: String?) {
        this.kind = 3
        this.payload = event
        this.target = packageName
        this.source = service
    }

    /**
     * Stores changed identifiers and hands them to the config client; otherwise counts one more
     * finished step and runs the completion task after the fifth.
     */
    private fun updateIdentifiers() {
        // Reads the provider's current identifier data. The candidate ids arrive in source
        // (primary) and payload (secondary).
        val identifiers = (((target as O1_2).i as ComponentHolder).provider as BCookieProvider).cookieData
        val primary = identifiers.advertiserId
        val secondary = identifiers.extraId
        // An update happens only when something differs, either id or the tracking flag between
        // the provider data and the params. A current id that is not empty may only be replaced by
        // a non-empty one. If either guard fails, the task falls through to counting a finished
        // step instead.
        if ((!(source as String).equals(primary) || !(payload as String).equals(secondary)
                        || ((((target as O1_2).i as ComponentHolder).provider as BCookieProvider).cookieData.trackingFlag
                        != (((target as O1_2).i as ComponentHolder).params as CookieParams).trackingFlag))
                && (IdChecks.isEmpty(primary) || !IdChecks.isEmpty(source as String))
                && (IdChecks.isEmpty(secondary) || !IdChecks.isEmpty(payload as String))) {
            // New ids are written into the params object, not directly into the provider's data.
            val state = (target as O1_2).i as ComponentHolder
            val store = state.params as CookieParams
            val primaryId = source as String
            store.advertiserId = primaryId
            val secondaryId = payload as String
            store.extraId = secondaryId
            val provider = state.provider as BCookieProvider
            // The new ids (and the params' tracking flag) reach the provider's data through its
            // queued force refresh, which merges the params in.
            // This path returns without counting a finished step.
            provider.taskQueue.enqueue(TaskCallback(provider, store, provider))
            return
        }
        // Locking on the shared int array serializes increments of slot 0 across tasks. Only the
        // increment from 4 to 5 enqueues the completion task; increments to 6 and beyond enqueue
        // nothing more.
        synchronized((target as O1_2).e as IntArray) {
            val holder = target as O1_2
            if (++(holder.e as IntArray)[0] == 5) {
                val state = holder.i as ComponentHolder
                (state.dispatcher as BCookieProvider).enqueue(state.completionTask as TaskCallback)
            }
        }
    }

    /**
     * Sends the report, resets the queue's counter, then blocks the calling thread for a delay
     * that grows with the backoff exponent, capped at one hour. Example: a rate of 2 gives an
     * interval of 30000 ms, and a base of 2 with an exponent of 3 gives 8 × 30000 = 240000 ms,
     * logged as 240.00 s.
     */
    private fun sendReportAfterDelay() {
        val args = arrayOfNulls<Any>(1)
        val queue = target as ReportQueue
        val report = source as CrashReport
        queue.sendReport(report, payload as TaskCompletion)
        (queue.counters.count as AtomicInteger).set(0)
        // Interval in milliseconds per unit of the queue's rate; a rate of 0 yields infinity,
        // which the cap below reduces to the maximum delay.
        val interval = 60000.0 / queue.rate
        val exponent = queue.backoffExponent()
        // 3.6E06 ms is one hour, the upper bound on any delay.
        val delay = Math.min(3.6E06, Math.pow(queue.base, exponent) * interval)
        val builder = StringBuilder("Delay for: ")
        val locale = Locale.US
        // Converts to seconds with two decimals; the US locale keeps the decimal separator a
        // period whatever the device locale.
        args[0] = delay / 1000.0
        val message = builder.append(String.format(locale, "%.2f", *args))
                .append(" s for report: ")
                .append(report.sessionId)
                .toString()
        // Level 3 is Log.DEBUG. The message is built either way but is written only when debug
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
        try {
            // An interruption ends the wait early; the exception is caught and ignored.
            Thread.sleep(delay.toLong())
        } catch (e: InterruptedException) {
        }
    }

    /** Replays the lifecycle events already reached by the host on the callback. */
    private fun replayLifecycle() {
        // The callbacks run in lifecycle order, and each threshold on host.b adds one more. For
        // example, a value of 3 replays onCreate, onStart and onResume, while 5 also replays
        // onStop and onDestroy.
        val host = target as S_2
        val state = host.b
        val callback = source as LifecycleCallback
        if (state > 0) {
            val saved = host.c
            // onCreate receives the Bundle stored in host.c under the key held in payload, or null
            // when host.c is null.
            callback.onCreate(if (saved != null) saved.getBundle(payload as String) else null)
        }
        if (host.b >= 2) {
            callback.onStart()
        }
        if (host.b >= 3) {
            callback.onResume()
        }
        if (host.b >= 4) {
            callback.onStop()
        }
        if (host.b >= 5) {
            callback.onDestroy()
        }
    }

    /**
     * Each branch reads the slots in its own layout, so the kind and the constructor used must
     * agree.
     */
    override fun run() {
        when (kind) {
            // Applies an upload result to a queued batch. Success deletes the batch and promotes
            // its associated row; failure records a backoff for the destination and increments the
            // retry count.
            0 -> {
                val service = source as MeasurementServiceImpl
                service.manager.checkOnWorkerThread()
                val appId = (payload as AppInfo).appId
                Checks.requireNotEmpty(appId)
                val manager = service.manager
                val config = manager.getConfig()
                val flag = FeatureFlags.QUEUED_UPLOADS
                // The whole branch does nothing when the queued-uploads flag is off, and the
                // database checks the same flag again before querying.
                if (config.isEnabled(null, flag)) {
                    Guards.check(manager)
                    val database = manager.database
                    MeasurementController.checkInitialized(database)
                    val status = target as UploadStatusParcel
                    val rowId = status.rowId
                    var batch: QueuedBatch? = null
                    if ((database.context as MeasurementContext).config.isEnabled(null, flag)) {
                        database.assertOnWorkerThread()
                        database.ensureInitialized()
                        var cursor: Cursor? = null
                        try {
                            // Selects at most one row by rowId (limit "1"). Columns are read back
                            // by position, so the order in this array must match the indexes used
                            // in the getters below.
                            cursor = database.getDatabase().query(
                                    "upload_queue",
                                    arrayOf("rowId", "app_id", "measurement_batch", "upload_uri",
                                            "upload_headers", "upload_type", "retry_count",
                                            "creation_timestamp", "associated_row_id"),
                                    "rowId=?", arrayOf(rowId.toString()), null, null, null, "1")
                            if (cursor.moveToFirst()) {
                                val batchAppId = cursor.getString(1)
                                Checks.requireNotEmpty(batchAppId)
                                val data = cursor.getBlob(2)
                                val uploadUri = cursor.getString(3)
                                val headers = cursor.getString(4)
                                val uploadType = cursor.getInt(5)
                                val retryCount = cursor.getInt(6)
                                cursor.getLong(7)
                                val associatedRowId = cursor.getLong(8)
                                batch = database.createBatch(batchAppId, rowId, data, uploadUri, headers,
                                        uploadType, retryCount, associatedRowId)
                            }
                        } catch (e: SQLiteException) {
                            // A query error is logged and leaves batch null, so it is then
                            // reported as a missing batch rather than thrown.
                            database.getLogger().error
                                    .logWithArgs("Error to querying MeasurementBatch from upload_queue. rowId", rowId, e)
                        } finally {
                            // The cursor is closed on every path, including when the query threw
                            // before assignment.
                            cursor?.close()
                        }
                    }
                    val batchRowId = status.rowId
                    if (batch == null) {
                        manager.getLogger().warning
                                .logWithArgs("Queued batch doesn't exist. appId, rowId", appId, batchRowId)
                    } else {
                        val backoffs = manager.uploadBackoffs
                        val destination = batch.destination
                        // Status 1 counts as success; every other value takes the retry path.
                        if (status.status == 1) {
                            // Success drops any backoff recorded for this destination.
                            if (backoffs.containsKey(destination)) {
                                backoffs.remove(destination)
                            }
                            val queueDatabase = manager.database
                            MeasurementController.checkInitialized(queueDatabase)
                            queueDatabase.deleteQueuedBatch(batchRowId)
                            val associatedRowId = status.associatedRowId
                            // Only a positive associated row id names a pending row to promote.
                            if (associatedRowId > 0L) {
                                val pendingDatabase = manager.database
                                MeasurementController.checkInitialized(pendingDatabase)
                                val context = pendingDatabase.context as MeasurementContext
                                if (context.config.isEnabled(null, FeatureFlags.QUEUED_UPLOADS)) {
                                    pendingDatabase.assertOnWorkerThread()
                                    pendingDatabase.ensureInitialized()
                                    val values = ContentValues()
                                    values.put("upload_type", 1)
                                    values.put("creation_timestamp", System.currentTimeMillis())
                                    try {
                                        // Moves the associated row from upload_type 4 to 1 and
                                        // restamps its creation time, also matching on app id. Any
                                        // affected-row count other than 1 only logs a warning.
                                        if (pendingDatabase.getDatabase().update("upload_queue", values,
                                                        "rowid=? AND app_id=? AND upload_type=?",
                                                        arrayOf(associatedRowId.toString(), appId, 4.toString())) != 1) {
                                            pendingDatabase.getLogger().warning.logWithArgs(
                                                    "Google Signal pending batch not updated. appId, rowId",
                                                    appId, associatedRowId)
                                        }
                                    } catch (e: SQLiteException) {
                                        pendingDatabase.getLogger().error.logWithThreeArgs(
                                                "Failed to update google Signal pending batch. appid, rowId",
                                                appId, associatedRowId, e)
                                        // Unlike the query error above, an update error is
                                        // rethrown after logging, so it escapes run.
                                        throw e
                                    }
                                }
                            }
                        } else {
                            // The first failure for a destination stores a fresh UploadBackoff.
                            // Later failures increment attempts and then recompute the next retry
                            // time.
                            val backoff = backoffs[destination] as UploadBackoff?
                            if (backoff == null) {
                                backoffs[destination] = UploadBackoff(manager)
                            } else {
                                backoff.attempts++
                                backoff.nextRetryTime = backoff.computeNextRetryTime()
                            }
                            val queueDatabase = manager.database
                            MeasurementController.checkInitialized(queueDatabase)
                            // The retry count in the database goes up on every failure, whether or
                            // not a backoff already existed.
                            queueDatabase.incrementRetryCount(batchRowId)
                        }
                    }
                }
            }

            1 -> {
                val service = source as MeasurementServiceImpl
                service.manager.checkOnWorkerThread()
                val property = target as PropertyParcel
                val value = property.entry.getValue()
                val appInfo = payload as AppInfo
                // A null entry value clears the property instead of setting it.
                if (value == null) {
                    service.manager.clearProperty(property, appInfo)
                } else {
                    service.manager.setProperty(property, appInfo)
                }
            }

            // Passes an event to the service. It first renames certain campaign events; then, if
            // an engine config exists for the app, that engine may pass, edit or add to the event.
            2 -> {
                val service = source as MeasurementServiceImpl
                var event = target as EventParcel
                val isCampaign = "_cmp" == event.name
                val manager = service.manager
                if (isCampaign) {
                    val params = event.params
                    if (params != null) {
                        val bundle = params.bundle
                        if (bundle.size() != 0) {
                            val campaignSource = bundle.getString("_cis")
                            // A _cmp event whose _cis parameter names one of the two referrer
                            // sources is rebuilt as _cmpx with the same params, origin and
                            // timestamp. The renamed event is what the rest of the branch handles.
                            if ("referrer broadcast" == campaignSource || "referrer API" == campaignSource) {
                                val logger = manager.getLogger()
                                val description = event.toString()
                                logger.verbose.logWithValue(description, "Event has been filtered ")
                                val origin = event.origin
                                val timestamp = event.timestamp
                                val eventParams = event.params
                                event = EventParcel("_cmpx", eventParams, origin, timestamp)
                            }
                        }
                    }
                }
                val eventName = event.name
                val settings = manager.appSettings
                val utils = manager.utils
                MeasurementController.checkInitialized(settings)
                val appInfo = payload as AppInfo
                val appId = appInfo.appId
                // An empty app id skips the engine entirely and reaches the plain handleEvent at
                // the end.
                if (!TextUtils.isEmpty(appId)) {
                    val eesConfig = settings.configs[appId] as R0_2?
                    if (eesConfig != null && eesConfig.n() != 0) {
                        val debugLog = manager.getLogger().debug
                        val configAppId = appInfo.appId
                        debugLog.logWithValue(configAppId, "EES config found for")
                        val engineSettings = manager.appSettings
                        MeasurementController.checkInitialized(engineSettings)
                        // The engine comes from the settings' cache keyed by app id; when it is
                        // missing, the event is passed on unchanged.
                        val engine: v_2? = if (TextUtils.isEmpty(configAppId)) {
                            null
                        } else {
                            engineSettings.engineCache.get(configAppId) as v_2?
                        }
                        if (engine == null) {
                            manager.getLogger().debug.logWithValue(configAppId, "EES not loaded for")
                            service.handleEvent(event, appInfo)
                            return
                        }
                        var applied: Boolean
                        try {
                            MeasurementController.checkInitialized(utils)
                            // Params become a map. The name is translated through the EventNames
                            // tables when a mapping exists and otherwise stays as it was.
                            val map = EventUtils.bundleToMap(event.params.toBundle(), true)
                            val mapped = EventNames.lookup(eventName, EventNames.fromNames, EventNames.toNames)
                            val name = mapped ?: eventName
                            applied = engine.b(c_2(name, event.timestamp, map))
                        } catch (e: zzc) {
                            val logger = manager.getLogger()
                            val analyticsAppId = appInfo.analyticsAppId
                            logger.error.logWithArgs("EES error. appId, eventName", analyticsAppId, eventName)
                            applied = false
                        }
                        if (!applied) {
                            manager.getLogger().debug.logWithValue(eventName, "EES was not applied to event")
                            service.handleEvent(event, appInfo)
                            return
                        }
                        val state = engine.c
                        // The current and original events held in engine.c are compared; only when
                        // they differ is the edited current event sent in place of the input.
                        val unchanged = (state.current as c_2) == (state.original as c_2)
                        val editState = engine.c
                        if (!unchanged) {
                            manager.getLogger().debug.logWithValue(eventName, "EES edited event")
                            MeasurementController.checkInitialized(utils)
                            service.handleEvent(EventUtils.toEventParcel(editState.current as c_2), appInfo)
                        } else {
                            service.handleEvent(event, appInfo)
                        }
                        // Events the engine created are each sent after the main one. The branch
                        // then returns so the event is not handled a second time at the bottom.
                        if (!(engine.c.createdEvents as ArrayList<*>).isEmpty()) {
                            for (item in editState.createdEvents as ArrayList<*>) {
                                val created = item as c_2
                                val logger = manager.getLogger()
                                val createdName = created.a
                                logger.debug.logWithValue(createdName, "EES logging created event")
                                MeasurementController.checkInitialized(utils)
                                service.handleEvent(EventUtils.toEventParcel(created), appInfo)
                            }
                        }
                        return
                    }
                }
                // Reached when the app id is empty, no config exists, or its n() is zero.
                service.handleEvent(event, appInfo)
            }

            3 -> {
                val service = source as MeasurementServiceImpl
                service.manager.checkOnWorkerThread()
                // Here payload holds the event and target holds the package name.
                service.manager.processEvent(payload as EventParcel, target as String)
            }

            4 -> {
                val service = source as MeasurementServiceImpl
                service.manager.checkOnWorkerThread()
                val attribute = target as UserAttributeParcel
                val value = attribute.getValue()
                val appInfo = payload as AppInfo
                // A null value removes the attribute by name instead of setting it.
                if (value == null) {
                    service.manager.removeUserAttribute(attribute.name, appInfo)
                } else {
                    service.manager.setUserAttribute(attribute, appInfo)
                }
            }

            5 -> {
                val appInfo = payload as AppInfo
                val status = source as UploadStatusParcel
                val client = target as ServiceClient
                val remote = client.service
                // Without a bound remote service, the status is dropped and only an error is
                // logged.
                if (remote == null) {
                    client.getLogger().error.log("[sgtm] Discarding data. Failed to update batch upload status.")
                } else {
                    try {
                        remote.updateUploadStatus(appInfo, status)
                        // recordActivity runs only after the remote call returns without throwing.
                        client.recordActivity()
                    } catch (e: RemoteException) {
                        val logger = client.getLogger()
                        val rowId = status.rowId
                        logger.error.logWithArgs("[sgtm] Failed to update batch upload status, rowId, exception", rowId, e)
                    }
                }
            }

            // Synchronous lookup through an AtomicReference. The notify in finally wakes a thread
            // waiting on the reference's monitor on every exit path, including the early return
            // and a RemoteException.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val reference = source as AtomicReference<Any?>
                synchronized(reference) {
                    try {
                        // Without analytics storage consent, the id is cleared in identity and
                        // preferences and the reference is set to null.
                        if ((target as ServiceClient).getPreferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            val client = target as ServiceClient
                            val remote = client.service
                            if (remote == null) {
                                client.getLogger().error.log("Failed to get app instance id")
                                // Returning here leaves whatever value the reference already held.
                                return
                            }
                            val appInfo = payload as AppInfo
                            (source as AtomicReference<Any?>).set(remote.getAppInstanceId(appInfo))
                            // A null id is still stored in the reference, but only a non-null id
                            // is written to identity and preferences.
                            val instanceId = (source as AtomicReference<*>).get() as String?
                            if (instanceId != null) {
                                (target as ServiceClient).getIdentity().setAppInstanceId(instanceId)
                                (target as ServiceClient).getPreferences().appInstanceIdPref.set(instanceId)
                            }
                            (target as ServiceClient).recordActivity()
                        } else {
                            (target as ServiceClient).getLogger().info
                                    .log("Analytics storage consent denied; will not get app instance id")
                            (target as ServiceClient).getIdentity().setAppInstanceId(null)
                            (target as ServiceClient).getPreferences().appInstanceIdPref.set(null)
                            (source as AtomicReference<Any?>).set(null)
                        }
                    } catch (e: RemoteException) {
                        (target as ServiceClient).getLogger().error.logWithValue(e, "Failed to get app instance id")
                    } finally {
                        (source as java.lang.Object).notify()
                    }
                }
            }

            // Asynchronous counterpart of kind 6. The id, which stays null when consent is denied,
            // the service is missing or the call fails, is always delivered to the callback from
            // finally.
            7 -> {
                val appInfo = payload as AppInfo
                val callback = source as V_2
                val client = target as ServiceClient
                var instanceId: String? = null
                try {
                    if (client.getPreferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        val remote = client.service
                        if (remote == null) {
                            client.getLogger().error.log("Failed to get app instance id")
                        } else {
                            instanceId = remote.getAppInstanceId(appInfo)
                            if (instanceId != null) {
                                client.getIdentity().setAppInstanceId(instanceId)
                                client.getPreferences().appInstanceIdPref.set(instanceId)
                            }
                            client.recordActivity()
                        }
                    } else {
                        client.getLogger().info.log("Analytics storage consent denied; will not get app instance id")
                        client.getIdentity().setAppInstanceId(null)
                        client.getPreferences().appInstanceIdPref.set(null)
                    }
                } catch (e: RemoteException) {
                    client.getLogger().error.logWithValue(e, "Failed to get app instance id")
                } finally {
                    client.getResultDispatcher().deliverResult(instanceId, callback)
                }
            }

            8 -> {
                val appInfo = payload as AppInfo
                val client = target as ServiceClient
                val remote = client.service
                if (remote == null) {
                    client.getLogger().error.log("Failed to send default event parameters to service")
                } else {
                    try {
                        // source may be null and is passed through unchanged as the Bundle.
                        remote.setDefaultEventParameters(appInfo, source as Bundle?)
                    } catch (e: RemoteException) {
                        client.getLogger().error.logWithValue(e, "Failed to send default event parameters to service")
                    }
                }
            }

            // Logs first, then passes target's JobParameters to finishJob on the host's service.
            9 -> {
                (payload as MeasurementLogger).debug.log("AppMeasurementJobService processed last upload request.")
                ((source as JobHost).service as JobCallbacks).finishJob(target as JobParameters)
            }

            10 -> {
                Log.d("BCookieProvider", "Account Identifiers force refresh is triggered")
                // Enqueues a TaskCallback of kind 10 on the cache's executor, carrying a
                // ColorSpaceKey of kind 22 that wraps this task.
                val executor = (target as CookieCache).cache
                val callback = ColorSpaceKey(22, this)
                executor.enqueue(TaskCallback(10, executor, callback))
            }

            // Adds the cookie under the URI held in source; a null URI is passed to the store as
            // is.
            11 -> {
                (target as SyncCookieStore).cookieStore.add(source as URI?, payload as HttpCookie)
            }

            // When the store is closed, cookies come straight from the wrapped store. Otherwise
            // the task blocks until a domain fetch answers, adds the fetched cookies, and for one
            // domain suffix also adds the store's own cookies.
            12 -> {
                if ((target as SyncCookieStore).closed) {
                    (source as ArrayList<Any?>).addAll((target as SyncCookieStore).cookieStore.get(payload as URI))
                } else {
                    val store = target as SyncCookieStore
                    val uri = payload as URI
                    // The variable is handed to the FetchCallback together with result; block()
                    // below waits without a timeout until the variable is opened.
                    val variable = ConditionVariable()
                    val result = arrayOfNulls<CookieData>(1)
                    val url = uri.toString()
                    val callback = FetchCallback(9, result, variable)
                    val fetcher = store.cookieSync
                    try {
                        var host = URI(url).host
                        if (host.startsWith("www.", false)) {
                            host = host.substring(4)
                        }
                        fetcher.fetchCookieForDomain(host, callback)
                    } catch (e: URISyntaxException) {
                        val message = "Syntax error for URL: $url"
                        val tag = fetcher.logTag
                        if (AppComponent.isDebug) {
                            Log.d(tag, message)
                        }
                        // On a malformed URL, the callback is still given to a CallbackRunnable on
                        // the pool executor, with an empty ObjectRef as its result holder.
                        val deferred = CallbackRunnable(23, callback, Ref.ObjectRef<CookieData?>())
                        ACookieProvider.poolExecutor.execute(deferred)
                    }
                    variable.block()
                    val data = result[0]
                    // A null result adds nothing from the fetch. Otherwise both cookie fields are
                    // added, plus the first cookie parsed from the header when parsing yields any.
                    if (data != null) {
                        (source as ArrayList<Any?>).add(data.a1CookieHttpCookie)
                        val cookies = source as ArrayList<Any?>
                        cookies.add(data.a3CookieHttpCookie)
                        val parsed = HttpCookie.parse(data.getCookieHeader())
                        if (!parsed.isEmpty()) {
                            (source as ArrayList<Any?>).add(parsed[0])
                        }
                    }
                    // This check uses payload's full host, not the stripped host used for the
                    // fetch.
                    if ((payload as URI).host.contains(".yahoo.com")) {
                        val firstCookie = (target as SyncCookieStore).cookieA
                        // Missing or expired stored cookies are skipped, while cookieList is added
                        // whole without any expiry check.
                        if (firstCookie != null && !firstCookie.hasExpired()) {
                            (source as ArrayList<Any?>).add((target as SyncCookieStore).cookieA)
                        }
                        val secondCookie = (target as SyncCookieStore).cookieB
                        if (secondCookie != null && !secondCookie.hasExpired()) {
                            (source as ArrayList<Any?>).add((target as SyncCookieStore).cookieB)
                        }
                        val extraCookies = (target as SyncCookieStore).cookieList
                        if (extraCookies != null) {
                            (source as ArrayList<Any?>).addAll(extraCookies)
                        }
                    }
                }
            }

            // The same string is written to the provider's localeTag and the params'
            // privacyCookieValue, and the cookie list replaces the provider's extraCookies.
            13 -> {
                val counter = target as DispatchHolder
                val state = counter.first as ComponentHolder
                val provider = state.provider as BCookieProvider
                val identifier = source as String
                provider.localeTag = identifier
                provider.extraCookies = payload as ArrayList<HttpCookie>
                (state.params as CookieParams).privacyCookieValue = identifier
                // The same five-step counter as in updateIdentifiers, here counted every time;
                // only the increment that reaches 5 enqueues the completion task.
                synchronized(counter.second as IntArray) {
                    val current = target as DispatchHolder
                    if (++(current.second as IntArray)[0] == 5) {
                        val currentState = current.first as ComponentHolder
                        (currentState.dispatcher as BCookieProvider).enqueue(currentState.completionTask as TaskCallback)
                    }
                }
            }

            14 -> updateIdentifiers()

            15 -> {
                Log.d("BCookieProvider", "Privacy Cookie force refresh is triggered")
                // Mirrors kind 10, but on the consent listener's executor, with TaskCallback kind
                // 8 and a SessionHolder of kind 19 that wraps this task.
                val executor = (target as ConsentCookies).listener
                val callback = SessionHolder(19, this)
                executor.enqueue(TaskCallback(8, executor, callback))
            }

            16 -> sendReportAfterDelay()

            17 -> replayLifecycle()

            else -> {
                // Any exception from call() is caught and result stays null, so the consumer
                // always gets a delivery, with null on failure.
                var result: Any? = null
                try {
                    result = (source as ResultCallable<*>).call()
                } catch (e: Exception) {
                }
                val consumer = payload as ResultConsumer
                // The result is posted to the Handler's thread instead of being delivered on the
                // thread running this task.
                val delivery = TaskCallback(17, consumer, result, false)
                (target as Handler).post(delivery)
            }
        }
    }
}
