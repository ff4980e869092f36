/*
 * Runs one of twenty-one small jobs chosen by an integer task type, with the inputs carried
 * untyped in source and argument and cast inside each branch. Most jobs read, merge or publish
 * cookie and identity data for a cookie provider. Results go either into slot 0 of a one-element
 * array the caller passed in, or into new tasks queued on the provider or a related worker. Some
 * types form chains: type 11 queues type 6, type 8 queues type 12, and types 5 and 6 each raise a
 * counter under a lock and queue a completion task on its fifth increment. A source or argument of
 * the wrong type for the chosen branch fails with a ClassCastException.
 */
package app.cookie

import acookie.ACookieProvider
import acookie.CookieData as CookieSource
import app.analytics.AnalyticsLogger
import app.compose.search.CallbackRunnable
import app.core.ConfigHolder
import app.core.DesktopDatabaseHelper
import app.consumer.ConfigRunnable
import app.core.flow.LanguageContinuation
import app.coroutine.CoroutineFrames
import app.coroutines.ExceptionHandlers
import app.coroutines.ExecutorScope
import app.coroutines.SuspendedTask
import app.coroutines.limited.LimitedQueue
import app.coroutines.limited.SequenceHolder
import app.messages.MessageBuilder as LogHelper
import app.compat.OrdinalUtil as EnumOrdinals
import app.ui.support.HttpResponse as FetchError
import app.queue.ConsentSettings
import app.queue.CookieQueue
import app.holders.ConfigValueHolder
import app.color.ColorSpaceKey
import app.lib.ScaleContinuation
import app.lib.ScaleSpec
import logging.Logger2 as Logger
import app.menu.FieldHolder
import app.menu.OverflowMenuHost
import app.params.CookieConstants as CookieExpiry
import app.params.CookieParams
import app.session.BCookieRefresher
import app.db.CrossProcessLock
import app.db.DispatchHolder
import app.db.SessionHolder
import app.tasks.BackgroundTask
import app.tasks.ComponentHolder
import app.tasks.MessageBuilder
import app.typeface.FontCallback
import app.util4.AppUtils
import app.util4.CookieData
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.measurement.O1_2
import com.yahoo.android.dallarex.internal.ConfigTask
import com.yahoo.android.dallarex.internal.DallaRexSdk
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * The task type alone selects the branch in run. Argument is a var because the queue-draining
 * branch replaces it with each next task, so one instance can run many queued tasks in turn.
 */
@Suppress("UNCHECKED_CAST")
class TaskCallback(
    @JvmField val taskType: Int,
    @JvmField val source: Any?,
    @JvmField var argument: Any?
) : Runnable {

    // Same as the primary constructor with source and argument given in reverse order.
    constructor(taskType: Int, argument: Any?, source: Any?, swapped: Boolean) : this(taskType, source, argument)

    /**
     * Builds a type-4 task: the provider becomes source and the refreshed params become argument,
     * so run merges those params into the provider's cookie data.
     */
    constructor(provider: BCookieProvider, params: CookieParams, owner: BCookieProvider) : this(4, provider, params)

    /**
     * Builds a type-19 task with the animator as source and the view as argument, so run prepares
     * the view and then starts the animator.
     */
    constructor(view: View, spec: ScaleSpec, lock: O1_2, animator: ValueAnimator) : this(19, animator, view)

    /**
     * Each numbered branch casts source and argument to the types it needs. Any type outside 0 to
     * 20 falls through to the final branch, which drains a limited queue.
     */
    override fun run() {
        when (taskType) {
            // The caller passes a one-element array and reads slot 0 afterwards; it receives true
            // when the provider is not active.
            0 -> {
                (argument as BooleanArray)[0] = !(source as BCookieProvider).active
            }
            // Slot 0 receives the provider's current cookie data object itself, not a rebuilt one.
            1 -> {
                (argument as Array<CookieData?>)[0] = (source as BCookieProvider).cookieData
            }
            // The sources are replaced and the active set is cleared before the add, so it ends up
            // equal to the new sources. The merge then sees that set, and a change notification
            // to every observer is queued last.
            2 -> {
                val holder = source as SessionHolder
                // The provider is reached in two steps: the holder's target is itself a
                // TaskCallback, and that task's argument is the provider.
                val provider = (holder.target as TaskCallback).argument as BCookieProvider
                val sources = argument as Set<CookieSource>
                provider.cookieSet = sources as MutableSet<Any?>
                provider.observedCookies.clear()
                val inner = holder.target as TaskCallback
                (inner.argument as BCookieProvider).observedCookies.addAll(sources)
                val mergeTarget = inner.argument as BCookieProvider
                // The merge runs after observedCookies has been refilled, so it sees the new
                // sources. Its result replaces cookieData before the notifier is queued, so
                // observers read the merged data.
                mergeTarget.cookieData = BCookieProvider.mergeCookies(mergeTarget, mergeTarget.cookieData)
                val refreshTarget = inner.argument as BCookieProvider
                refreshTarget.enqueue(CookieChangeNotifier(refreshTarget, null, refreshTarget))
            }
            // Nothing runs now. This task is wrapped in a SessionHolder of kind 18 and queued on
            // the provider's task queue, where it runs later in queue order.
            3 -> (argument as BCookieProvider).taskQueue.enqueue(SessionHolder(18, this) as Runnable)
            4 -> {
                Log.d("BCookieProvider", "Async force refresh finished")
                val provider = source as BCookieProvider
                // This snapshot is the baseline. Each field below keeps its current value unless
                // params carries a replacement, and the first real difference sets changed.
                val current = provider.cookieData
                var aoCookie = current.aoCookie
                val params = argument as CookieParams

                // Merge the refreshed values into the current data and note whether anything changed
                val newBCookie = params.bCookie
                var bCookie = current.bCookie
                var changed: Boolean
                // The B cookie is replaced only when it differs by cookiesEqual. The AO cookie
                // below is replaced whenever params has one, even an equal one.
                if (newBCookie != null && !AppUtils.cookiesEqual(newBCookie, bCookie)) {
                    bCookie = params.bCookie
                    changed = true
                } else {
                    changed = false
                }
                val newAoCookie = params.aoCookie
                if (newAoCookie != null) {
                    if (!changed && !AppUtils.cookiesEqual(newAoCookie, aoCookie)) {
                        changed = true
                    }
                    aoCookie = params.aoCookie
                }
                val newAdvertiserId = params.advertiserId
                var advertiserId = current.advertiserId
                val hashedAdvertiserId: String?
                if (newAdvertiserId != null) {
                    if (!changed && newAdvertiserId != advertiserId) {
                        changed = true
                    }
                    advertiserId = params.advertiserId
                    // The hash is recomputed only when a new id arrives. An empty id hashes to "".
                    // For example, params.advertiserId "" over a stored "abc" gives advertiserId
                    // "", hash "" and changed true.
                    hashedAdvertiserId = if (AppUtils.isNullOrEmpty(advertiserId)) "" else AppUtils.hashId(advertiserId!!)
                } else {
                    // When params has no advertiser id, the stored hash is reused so that it stays
                    // paired with the kept id.
                    hashedAdvertiserId = current.hashedAdvertiserId
                }
                val newExtraId = params.extraId
                var extraId = current.extraId
                if (newExtraId != null) {
                    if (!changed && newExtraId != extraId) {
                        changed = true
                    }
                    extraId = params.extraId
                }
                val newLimitAdTracking = params.limitAdTracking
                var limitAdTracking = current.limitAdTracking
                if (newLimitAdTracking != null) {
                    if (!changed && newLimitAdTracking != limitAdTracking) {
                        changed = true
                    }
                    limitAdTracking = params.limitAdTracking
                }
                val newTrackingFlag = params.trackingFlag
                var trackingFlag = current.trackingFlag
                if (newTrackingFlag != null) {
                    if (!changed && newTrackingFlag != trackingFlag) {
                        changed = true
                    }
                    trackingFlag = params.trackingFlag
                }
                val newPartnerId = params.partnerId
                var partnerId = current.partnerId
                if (newPartnerId != null) {
                    if (!changed && newPartnerId != partnerId) {
                        changed = true
                    }
                    partnerId = params.partnerId
                }
                val newDeviceId = params.deviceId
                var deviceId = current.deviceId
                val hashedDeviceId: String?
                if (newDeviceId != null) {
                    if (!changed && newDeviceId != deviceId) {
                        changed = true
                    }
                    deviceId = params.deviceId
                    hashedDeviceId = if (AppUtils.isNullOrEmpty(deviceId)) "" else AppUtils.hashId(deviceId!!)
                } else {
                    hashedDeviceId = current.hashedDeviceId
                }
                val newBCookieTag = params.bCookieTag
                var bCookieTag = current.bCookieTag
                if (newBCookieTag != null) {
                    if (!changed && newBCookieTag != bCookieTag) {
                        changed = true
                    }
                    bCookieTag = params.bCookieTag
                }
                val newDeviceIdSource = params.deviceIdSource
                var deviceIdSource = current.deviceIdSource
                if (newDeviceIdSource != null) {
                    if (!changed && newDeviceIdSource != deviceIdSource) {
                        changed = true
                    }
                    deviceIdSource = params.deviceIdSource
                }
                val newSourceCode = params.deviceIdSourceCode
                var sourceCode = current.deviceIdSourceCode
                // The source code is an Int, not nullable, so 0 stands for "not supplied". A
                // refresh therefore cannot set the code to 0.
                if (newSourceCode != 0) {
                    if (!changed && newSourceCode != sourceCode) {
                        changed = true
                    }
                    sourceCode = newSourceCode
                }
                val newConsentFlag = params.consentFlag
                var consentFlag = current.consentFlag
                if (newConsentFlag != null) {
                    if (!changed && newConsentFlag != consentFlag) {
                        changed = true
                    }
                    consentFlag = params.consentFlag
                }
                // The new privacy value only feeds the change check. The rebuilt data takes
                // provider.localeTag, the privacy value slot.
                val newPrivacyCookieValue = params.privacyCookieValue
                if (newPrivacyCookieValue != null && !changed && newPrivacyCookieValue != current.privacyCookieValue) {
                    changed = true
                }

                // An unchanged A1 cookie alone does not notify the observers
                var refresh = true
                val newA1Cookie = params.a1Cookie
                // Trace: changed false with a new A1 cookie equal to the stored A1 sets refresh to
                // false. A different or missing stored A1 leaves refresh true. When changed is
                // already true, the else branch sets refresh to true.
                if (newA1Cookie != null && !changed) {
                    val store = provider.cookieData.cookieStore
                    var storedA1Cookie: HttpCookie? = null
                    if (store != null) {
                        // Only the first cookie named A1 for this fixed URI is compared; any later
                        // cookies with that name are ignored.
                        for (cookie in store.get(URI.create("https://www.yahoo.com"))) {
                            if ("A1" == cookie.name) {
                                storedA1Cookie = cookie
                                break
                            }
                        }
                    }
                    if (AppUtils.cookiesEqual(newA1Cookie, storedA1Cookie)) {
                        refresh = changed
                    }
                } else {
                    refresh = changed
                }

                // A fresh in-memory store is filled in order: AO, B, the provider's extra cookies,
                // then every cookie the provider already stores. With the standard in-memory
                // store, adding a cookie with the same name, domain and path replaces the earlier
                // one, so later adds win.
                val cookieStore = CookieManager().cookieStore
                if (aoCookie != null) {
                    cookieStore.add(null, aoCookie)
                }
                if (bCookie != null) {
                    cookieStore.add(null, bCookie)
                }
                val privacyCookies = provider.extraCookies
                if (privacyCookies != null) {
                    for (cookie in privacyCookies) {
                        cookieStore.add(null, cookie)
                    }
                }
                for (cookie in provider.cookieStore.getCookies()) {
                    cookieStore.add(null, cookie)
                }
                // The provider receives the new store before cookieData is replaced, so
                // applyCookies still sees the old data object.
                provider.applyCookies(cookieStore)

                // The fields that were merged come from the locals above. Session token, client
                // id, region code and locale tag always come from the provider itself, never from
                // params.
                provider.cookieData = CookieData(
                    bCookie,
                    aoCookie,
                    trackingFlag,
                    partnerId,
                    limitAdTracking,
                    advertiserId,
                    hashedAdvertiserId,
                    extraId,
                    deviceId,
                    hashedDeviceId,
                    bCookieTag,
                    deviceIdSource,
                    sourceCode,
                    consentFlag,
                    provider.sessionToken,
                    provider.clientId,
                    provider.regionCode,
                    provider.localeTag,
                    cookieStore
                )

                if (provider.pendingCookies != null) {
                    Log.d("BCookieProvider", "Force refresh finished. Callback triggered.")
                    for (listener in provider.pendingCookies) {
                        // Listeners are only walked; nothing is delivered to them.
                    }
                }
                // The pending list is emptied after every refresh, whether or not anything
                // changed.
                provider.pendingCookies.clear()

                if (refresh) {
                    // The notifier is queued only when refresh survived the A1 check above.
                    provider.enqueue(CookieChangeNotifier(provider, null, provider))
                }
            }
            5 -> {
                // Unlike type 2, the provider comes from a ComponentHolder stored in the lock's
                // value. The same holder also supplies the params that this branch fills in.
                val provider = ((source as CrossProcessLock).value as ComponentHolder).provider as BCookieProvider
                val sources = argument as Set<CookieSource>
                provider.cookieSet = sources as MutableSet<Any?>
                provider.observedCookies.clear()
                provider.observedCookies.addAll(sources)
                val component = (source as CrossProcessLock).value as ComponentHolder
                val params = component.params as CookieParams
                var yahooCookie: HttpCookie? = null
                // Only the first observed source whose A1 cookie domain equals the literal below
                // exactly is used; String.equals is case-sensitive. When none matches,
                // params.a1Cookie is set to null.
                for (cookieSource in (component.provider as BCookieProvider).observedCookies) {
                    val cookie = cookieSource.a1CookieHttpCookie
                    if (cookie.domain != null && cookie.domain.equals("yahoo.com")) {
                        yahooCookie = cookieSource.a1CookieHttpCookie
                        break
                    }
                }
                params.a1Cookie = yahooCookie
                // The increment happens under the int array's monitor so that concurrent branches
                // cannot lose a count. Only the increment that reaches exactly 5 queues the
                // completion task; a sixth increment queues nothing.
                synchronized((source as CrossProcessLock).key as IntArray) {
                    val lock = source as CrossProcessLock
                    if (++(lock.key as IntArray)[0] == 5) {
                        val finished = lock.value as ComponentHolder
                        (finished.dispatcher as BCookieProvider).enqueue(finished.completionTask as TaskCallback)
                    }
                }
            }
            6 -> {
                // A missing property defaults to "0". Only "1" or "true", in any case, count as
                // opted out.
                val property = (((source as O1_2).i as ComponentHolder).provider as BCookieProvider).settings
                    .getProperty("ConfigOptionTargetingOptOut", "0")
                val optedOut = property.equals("1", ignoreCase = true) || property.equals("true", ignoreCase = true)
                val storedLimitAdTracking =
                    (((source as O1_2).i as ComponentHolder).provider as BCookieProvider).cookieData.limitAdTracking
                // The counter path needs a stored limit value, an argument that is either null or
                // equal to it, and no opt-out. For example, stored false with argument null and
                // property "0" raises the counter, while stored false with argument true takes the
                // refresh path.
                if (storedLimitAdTracking != null &&
                    (storedLimitAdTracking == argument as Boolean? || argument as Boolean? == null) && !optedOut
                ) {
                    synchronized((source as O1_2).e as IntArray) {
                        val lock = source as O1_2
                        if (++(lock.e as IntArray)[0] == 5) {
                            val component = lock.i as ComponentHolder
                            (component.dispatcher as BCookieProvider).enqueue(component.completionTask as TaskCallback)
                        }
                    }
                } else {
                    // A null argument becomes false here, and that value is written into the
                    // params before the force refresh is queued.
                    val limitAdTracking = argument as Boolean? ?: false
                    (((source as O1_2).i as ComponentHolder).params as CookieParams).limitAdTracking = limitAdTracking
                    val handler = (((source as O1_2).i as ComponentHolder).provider as BCookieProvider).targetingConfig
                    // This task is wrapped as the callback handed to the force refresh.
                    val callback = DesktopDatabaseHelper(this)
                    handler.enqueue(ForceRefreshTask(handler, optedOut, limitAdTracking, callback))
                }
            }
            7 -> loadCookies()
            8 -> {
                // The domains are read now, on this thread. Type 12 then runs on the consent
                // cookies' own queue, with the holder as source and the domains as argument.
                val domains = ConsentListener.readDomains(source as ConsentListener)
                val holder = argument as SessionHolder
                val consentCookies = (holder.target as BackgroundTask).target as ConsentCookies
                consentCookies.enqueue(TaskCallback(12, holder, domains))
            }
            9 -> {
                val state = source as ConsentListener
                // Every field defaults to "" and the source code to 0. If the file cannot be
                // opened, these defaults are what reach the worker.
                var extraId: String? = ""
                var reader: BufferedReader? = null
                var bCookieValue: String? = ""
                var deviceIdSource: String? = ""
                var advertiserId: String? = ""
                var bCookieTag: String? = ""
                var sourceCode = 0
                var stream: FileInputStream? = null
                try {
                    stream = state.context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.bcookie")
                    reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                    // File layout: a version line, then the B value, advertiser id, tag and
                    // numeric source code, followed by version-specific lines. An unknown version
                    // is only logged, and reading continues with the same layout.
                    val version = reader.readLine()
                    if ("1" != version && "2" != version && "3" != version && "4" != version) {
                        Log.e("BCookieProvider", "B Cookie file's version is not equal to 1 or 2")
                    }
                    bCookieValue = reader.readLine()
                    advertiserId = reader.readLine()
                    bCookieTag = reader.readLine()
                    try {
                        // A non-numeric line resets the code to 0 and leaves deviceIdSource "".
                        // Code 7 keeps the source as a name, which only version 4 stores, further
                        // down the file.
                        sourceCode = Integer.parseInt(reader.readLine())
                        deviceIdSource = if (sourceCode != 7) ConsentListener.getSourceName(state, sourceCode) else ""
                    } catch (e: NumberFormatException) {
                        sourceCode = 0
                    }
                    if ("4" == version) {
                        extraId = reader.readLine()
                        // The two skipped lines hold the device id and its hash, which loadCookies
                        // reads. This branch does not need them.
                        reader.readLine()
                        reader.readLine()
                        deviceIdSource = reader.readLine()
                    } else if ("3" == version) {
                        extraId = reader.readLine()
                        reader.readLine()
                        reader.readLine()
                    } else if ("2" == version) {
                        extraId = reader.readLine()
                    }
                } catch (e: Exception) {
                    Log.e("BCookieProvider", "Retrieving b cookie encountered an exception : $e")
                } finally {
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: Exception) {
                            LogHelper.logError(
                                e,
                                StringBuilder("Closing b cookie file encountered an exception : "),
                                "BCookieProvider"
                            )
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (e: Exception) {
                            LogHelper.logError(
                                e,
                                StringBuilder("Closing b cookie file encountered an exception : "),
                                "BCookieProvider"
                            )
                        }
                    }
                }

                val refresher = argument as BCookieRefresher
                // The read values are posted to the worker first, and a LanguageContinuation of
                // kind 12 is posted after them.
                val params = AppContext(
                    refresher,
                    advertiserId,
                    bCookieValue,
                    bCookieTag,
                    deviceIdSource,
                    sourceCode,
                    extraId
                )
                val worker = refresher.worker as CookieWorker
                worker.post(params)
                worker.post(LanguageContinuation(12, refresher))
            }
            10 -> {
                val identifiers = (source as ConsentListener).readAccountIdentifiers()
                var cachedIdentifier1 = ""
                var cachedIdentifier2 = ""
                var cachedIdentifier3 = ""

                // Up to three identifiers are copied in order. More than three leaves all three
                // empty, and an empty list leaves them empty too.
                if (identifiers.size > 0) {
                    when (identifiers.size) {
                        1 -> cachedIdentifier1 = identifiers[0] as String
                        2 -> {
                            cachedIdentifier1 = identifiers[0] as String
                            cachedIdentifier2 = identifiers[1] as String
                        }
                        3 -> {
                            cachedIdentifier1 = identifiers[0] as String
                            cachedIdentifier2 = identifiers[1] as String
                            cachedIdentifier3 = identifiers[2] as String
                        }
                        else -> Log.i("BCookieProvider", "AccountIdentifiers size is greater than 3.")
                    }
                }
                Log.d("BCookieProvider", "getCachedAccountIdentifiers: " + cachedIdentifier1 + "\n" +
                        cachedIdentifier2 + "\n" +
                        cachedIdentifier3)
                val holder = argument as ColorSpaceKey
                val handler = (holder.target as BackgroundTask).target as CookieCache
                // The three identifiers are handed to the cache's queue as a MessageBuilder of
                // kind 9 together with the holder.
                handler.enqueue(MessageBuilder(holder, cachedIdentifier1, cachedIdentifier2, cachedIdentifier3, 9))
            }
            11 -> {
                val lock = argument as O1_2
                val context = (source as CookieContextHolder).context

                // Defaults: a limit of false and an empty id. The failure paths below set the
                // limit to null instead, so null means the lookup failed while false can also mean
                // it was skipped.
                var limitAdTracking: Boolean? = false
                var googlePlayAdvertiserId: String? = ""

                try {
                    // A non-zero result from this check skips the lookup entirely: the id stays ""
                    // and the limit keeps its initial false.
                    if (com.google.android.gms.common.e_2.b.c(context, com.google.android.gms.common.e_2.a) != 0) {
                        googlePlayAdvertiserId = ""
                    } else {
                        var googlePlayAdInfo: AdvertisingIdClient.Info?
                        try {
                            Log.d("BCookieProvider", "Try to refresh google play advertiser id")
                            googlePlayAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        } catch (e: Exception) {
                            Log.e("BCookieProvider", "GP refresh encountered exception : $e")
                            googlePlayAdInfo = null
                        }

                        if (googlePlayAdInfo != null) {
                            try {
                                // Reading the id and reading the limit are guarded separately, so
                                // a failure in one still keeps the other.
                                googlePlayAdvertiserId = googlePlayAdInfo.id
                                Log.d("BCookieProvider", "Advertiser id retrieved : $googlePlayAdvertiserId")
                            } catch (e: Throwable) {
                                Log.e("BCookieProvider", "Advertiser id retrieval encountered exception : $e")
                                googlePlayAdvertiserId = ""
                            }

                            try {
                                limitAdTracking = googlePlayAdInfo.isLimitAdTrackingEnabled
                                Log.d("BCookieProvider", "Limit ad tracking retrieved : $limitAdTracking")
                            } catch (e: Throwable) {
                                Log.e("BCookieProvider", "Limit ad tracking retrieval encountered exception : $e")
                                limitAdTracking = null
                            }
                        } else {
                            limitAdTracking = null
                            googlePlayAdvertiserId = ""
                        }
                    }
                } catch (e: Throwable) {
                    limitAdTracking = null
                    googlePlayAdvertiserId = ""
                }
                // A null id from the info object is normalized to "" here.
                if (AppUtils.isNullOrEmpty(googlePlayAdvertiserId)) {
                    googlePlayAdvertiserId = ""
                }

                // On Amazon devices the advertiser id and limit ad tracking come from secure settings
                var reportedLimitAdTracking: Boolean? = null
                var amazonAdvertiserId: String? = ""
                // On this manufacturer branch the reported limit comes only from the secure
                // setting, and the value fetched above is ignored. A missing setting throws, which
                // leaves the limit null.
                if ("Amazon".equals(Build.MANUFACTURER, ignoreCase = true) && context.contentResolver != null) {
                    try {
                        amazonAdvertiserId = Settings.Secure.getString(context.contentResolver, "advertising_id")
                    } catch (ignored: Throwable) {
                    }

                    try {
                        reportedLimitAdTracking = Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") != 0
                    } catch (ignored: Throwable) {
                    }
                } else {
                    reportedLimitAdTracking = limitAdTracking
                }

                // A null or empty secure-settings id becomes "". Off the manufacturer branch it is
                // always "".
                val adId = if (!AppUtils.isNullOrEmpty(amazonAdvertiserId)) amazonAdvertiserId else ""

                Log.d("BCookieProvider", "GP force refresh callback triggered")
                // The ids are queued first as a BackgroundTask of kind 14. The limit check then
                // follows as a type-6 task on the same provider queue, with the same lock.
                val component = lock.i as ComponentHolder
                (component.dispatcher as BCookieProvider)
                    .enqueue(BackgroundTask(lock, googlePlayAdvertiserId, adId, 14))
                (component.dispatcher as BCookieProvider)
                    .enqueue(TaskCallback(6, lock, reportedLimitAdTracking))
            }
            12 -> {
                Log.d("BCookieProvider", "Privacy Cookie force refresh got triggered")

                val task = (source as SessionHolder).target as BackgroundTask

                (task.target as ConsentCookies).domains = HashSet(argument as HashSet<String>)
                // The consent record is reloaded on every run, so the privacy value reflects the
                // latest stored record.
                val map = ConfigHolder
                    .getInstance((task.target as ConsentCookies).context)
                    .loadConsentRecord()
                (task.target as ConsentCookies).value = ConsentCookies.consentString(map)

                val dispatch = task.source as DispatchHolder
                val consentCookies = task.target as ConsentCookies
                val privacyCookie = consentCookies.value
                // Cookies are built from the fresh value and the copied domains, then sent with
                // that value to the provider's queue as a BackgroundTask of kind 13.
                val privacyCookieList = ConsentCookies.buildCookies(privacyCookie, consentCookies.domains)
                ((dispatch.first as ComponentHolder).dispatcher as BCookieProvider)
                    .enqueue(BackgroundTask(dispatch, privacyCookie, privacyCookieList, 13))
            }
            // A null domain removes nothing. Another refetch (ConfigTask 3) is queued on the executor for
            // as long as the registry still holds entries.
            13 -> {
                val domain = argument as String?
                if (domain != null) {
                    DallaRexSdk.registry.remove(domain)
                }
                val config = (source as ColorSpaceKey).target as DallaRexSdk
                if (DallaRexSdk.registry.size > 0) {
                    config.executor.execute(ConfigTask(config, 3))
                }
            }
            14 -> {
                // Iteration holds the lock on the listeners, and one error line is logged per listener.
                synchronized((source as DallaRexSdk).listeners) {
                    for (listener in (source as DallaRexSdk).listeners) {
                        val error = argument as FetchError?
                        Logger.tree.error("Failed to fetch DallaRex for Yahoo Launcher. $error")
                    }
                }
            }
            // The continuation taken from the holder is resumed with a value built from the
            // throwable held in source.
            15 -> CoroutineFrames.continuationOf(argument as ConfigValueHolder)
                .resume(W3.u0_2.z(source as Throwable))
            16 -> {
                // A null callback skips delivery. The typeface passed on may itself be null.
                val callback = argument as FontCallback?
                if (callback != null) {
                    callback.onTypefaceReady(source as Typeface?)
                }
            }
            // The consumer receives source unchanged.
            17 -> (argument as ConfigRunnable).accept(source)
            18 -> {
                val host = source as OverflowMenuHost

                // The menu callback hears about the change before any popup is shown.
                val menu = host.menu
                if (menu != null) {
                    val callback = menu.callback
                    if (callback != null) {
                        callback.handleMenuChange(menu)
                    }
                }
                val menuView = host.menuView
                // The popup is touched only while the menu view is attached, which here means it
                // has a window token.
                if (menuView != null && menuView.windowToken != null) {
                    val popup = argument as FieldHolder
                    // A hidden popup with an anchor is shown and stored. One already showing is
                    // only stored. One with no anchor is neither shown nor stored.
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.show(0, 0, false, false)
                            host.overflowPopup = popup
                        }
                    } else {
                        host.overflowPopup = popup
                    }
                }

                // The pending runnable is cleared in every case, even when nothing was shown.
                host.pendingOpenRunnable = null
            }
            19 -> startAnimator()
            20 -> deliverResult()
            else -> {
                // Runs queued tasks, handing the worker back to the dispatcher after 16 tasks when it asks for that
                var processed = 0
                while (true) {
                    try {
                        (argument as Runnable).run()
                    } catch (e: Throwable) {
                        ExceptionHandlers.handle(e, EmptyCoroutineContext)
                    }

                    val queue = source as LimitedQueue
                    // The next task replaces argument, so a later rerun of this same object starts
                    // with it. An empty queue ends the loop.
                    argument = queue.pollTask() ?: return
                    // Example: once the sixteenth task has run, processed is 16. If the dispatcher
                    // then needs dispatching, this object is handed back with the next task
                    // already in argument; otherwise draining continues without returning.
                    if (++processed < 16 || !SequenceHolder.needsDispatch(queue.dispatcher, queue)) continue
                    SequenceHolder.dispatch(queue.dispatcher, queue, this)
                    return
                }
            }
        }
    }

    /**
     * Builds complete cookie data from the consent record, the B and AO disk files and the cached
     * account identifiers, then writes it into slot 0 of the array held in argument. Failures
     * while reading the files leave defaults in place.
     */
    private fun loadCookies() {
        val state = source as ConsentListener
        val privacyCookieValue = ConsentCookies.consentString(ConfigHolder.getInstance(state.context).loadConsentRecord())
        val privacyCookies = ConsentCookies.buildCookies(privacyCookieValue, ConsentListener.readDomains(state))

        // Both source codes start at -1. A failed parse keeps -1, and a valid B cookie replaces
        // sourceCode with the resolved code.
        var resolvedSourceCode = -1
        var reader: BufferedReader? = null
        var sourceCode = -1
        var extraId: String? = ""
        var deviceId: String? = ""
        var bCookieValue: String? = ""
        var deviceIdSource: String? = ""
        var stream: FileInputStream? = null
        var advertiserId: String? = ""
        var hashedDeviceId: String? = ""
        var bCookieTag: String? = ""
        try {
            stream = state.context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.bcookie")
            reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            val version = reader.readLine()
            if ("1" != version && "2" != version && "3" != version && "4" != version) {
                Log.e("BCookieProvider", "B Cookie file's version is not equal to 1 or 2")
            }
            bCookieValue = reader.readLine()
            advertiserId = reader.readLine()
            bCookieTag = reader.readLine()
            try {
                sourceCode = Integer.parseInt(reader.readLine())
                deviceIdSource = if (sourceCode != 7) ConsentListener.getSourceName(state, sourceCode) else ""
            } catch (e: NumberFormatException) {
                Log.e("BCookieProvider", "Retrieving bcookieSource encountered an exception : $e")
                deviceIdSource = ""
            }

            // Unlike type 9, versions 3 and 4 keep the device id and its hash here rather than
            // skipping those lines.
            if ("4" == version) {
                extraId = reader.readLine()
                deviceId = reader.readLine()
                hashedDeviceId = reader.readLine()
                deviceIdSource = reader.readLine()
            } else if ("3" == version) {
                extraId = reader.readLine()
                deviceId = reader.readLine()
                hashedDeviceId = reader.readLine()
            } else if ("2" == version) {
                extraId = reader.readLine()
            }
        } catch (e: Exception) {
            Log.e("BCookieProvider", "Retrieving b cookie encountered an exception : $e")
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: Exception) {
                    LogHelper.logError(e, StringBuilder("Closing b cookie file encountered an exception : "), "BCookieProvider")
                }
            }
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: Exception) {
                    LogHelper.logError(e, StringBuilder("Closing b cookie file encountered an exception : "), "BCookieProvider")
                }
            }
        }

        var aoCookieValue: String? = ""
        var limitAdTracking: Boolean? = null
        var consentFlag: Boolean? = null
        var trackingFlag: Boolean? = null
        var aoStream: FileInputStream? = null
        var aoReader: BufferedReader? = null
        try {
            aoStream = state.context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.aocookie")
            aoReader = BufferedReader(InputStreamReader(aoStream, "UTF-8"))
            val version = aoReader.readLine()
            if ("1" != version && "2" != version && "3" != version && "4" != version) {
                Log.e("BCookieProvider", "AO Cookie file's version is not equal to 1 or 2 or 3")
            }
            // Only version 3 of the AO file yields values. Any other version leaves the AO value
            // "" and all three flags null. parseBoolean gives false for anything but "true" in any
            // case, including a null line.
            if ("3" == version) {
                aoCookieValue = aoReader.readLine()
                limitAdTracking = java.lang.Boolean.parseBoolean(aoReader.readLine())
                consentFlag = java.lang.Boolean.parseBoolean(aoReader.readLine())
                trackingFlag = java.lang.Boolean.parseBoolean(aoReader.readLine())
            }
        } catch (e: Exception) {
            Log.e("BCookieProvider", "Retrieving ao cookie encountered an exception : $e")
        } finally {
            if (aoStream != null) {
                try {
                    aoStream.close()
                } catch (e: Exception) {
                    LogHelper.logError(e, StringBuilder("Closing ao cookie file encountered an exception : "), "BCookieProvider")
                }
            }
            if (aoReader != null) {
                try {
                    aoReader.close()
                } catch (e: Exception) {
                    LogHelper.logError(e, StringBuilder("Closing ao cookie file encountered an exception : "), "BCookieProvider")
                }
            }
        }

        val bCookie: HttpCookie?
        if (!AppUtils.isNullOrEmpty(bCookieValue) && bCookieValue!!.length >= 13 &&
            bCookieValue.matches("[\\[\\]\\w-._~:/?#@!\$&'()*+,;=]*".toRegex())
        ) {
            val maxAge: Long
            // With the fixed flag set, the file's value is replaced by the literal below, the long
            // max age is used and the source code is forced to 7.
            if (state.useFixedBCookie) {
                maxAge = CookieExpiry.longMaxAge
                bCookieValue = "7eb1i0f3dl5i6"
                resolvedSourceCode = 7
            } else {
                maxAge = CookieExpiry.bCookieMaxAge
                // Code 7 maps the stored name to a type and then, through EnumOrdinals, to a code.
                // An empty name leaves -1. An unknown name throws IllegalArgumentException, which
                // is outside the try blocks and so leaves this method.
                if (sourceCode == 7) {
                    // Source 7 keeps the device id source by name in the file
                    if (!AppUtils.isNullOrEmpty(deviceIdSource)) {
                        val sourceName = deviceIdSource!!.uppercase(Locale.getDefault())
                        val sourceType = when (sourceName) {
                            "ADVERTISER_ID" -> 1
                            "AMAZON_ADVERTISER_ID" -> 2
                            "ANDROID_ID" -> 3
                            "UUID" -> 4
                            else -> throw IllegalArgumentException(
                                "No enum constant com.yahoo.data.bcookieprovider.BCookieProvider.DeviceIdSource."
                                    + sourceName
                            )
                        }
                        when (EnumOrdinals.ordinal(sourceType)) {
                            0 -> resolvedSourceCode = 4
                            1 -> resolvedSourceCode = 6
                            2 -> resolvedSourceCode = 2
                            3 -> resolvedSourceCode = 3
                        }
                    }
                } else {
                    // Any other code is kept as read. For example, file code 5 with a valid B
                    // cookie resolves to 5.
                    resolvedSourceCode = sourceCode
                }
            }
            bCookie = AppUtils.createCookie("B", bCookieValue, maxAge)
            sourceCode = resolvedSourceCode
        } else {
            bCookie = null
        }

        val aoCookie = if (!AppUtils.isNullOrEmpty(aoCookieValue)) {
            AppUtils.createCookie("AO", aoCookieValue!!, CookieExpiry.longMaxAge)
        } else {
            null
        }

        val store: CookieStore
        // The synced store is built only when the AO cookie, the B cookie and the privacy cookies
        // all exist. Otherwise an empty in-memory store is used, and neither cookie is added to
        // it.
        if (aoCookie != null && bCookie != null && privacyCookies != null) {
            val context = state.context
            val syncedStore = SyncCookieStore(ConsentSettings(), false)
            store = syncedStore
            // All fields, including the task queue in state 1 and the inner store, are set before
            // any add. The adds then run against a fully set-up store.
            syncedStore.closed = false
            syncedStore.cookieA = aoCookie
            syncedStore.cookieB = bCookie
            syncedStore.cookieList = privacyCookies
            val queue = CookieQueue(syncedStore, true)
            queue.pendingTasks = LinkedList<Any?>()
            queue.state = 1
            syncedStore.taskQueue = queue
            syncedStore.cookieStore = CookieManager().cookieStore
            syncedStore.cookieSync = ACookieProvider.getInstance(context)
            if (syncedStore.cookieSync != null) {
                // The kind-28 callback is queued only when a cookie sync instance was returned.
                syncedStore.enqueue(CallbackRunnable(28, store, store, false))
            }
            syncedStore.add(null, aoCookie)
            syncedStore.add(null, bCookie)
            for (cookie in privacyCookies) {
                syncedStore.add(null, cookie as HttpCookie)
            }
        } else {
            store = CookieManager().cookieStore
        }

        // The advertiser hash is computed here, while the device id hash is taken as read from the
        // file.
        val hashedAdvertiserId = if (!AppUtils.isNullOrEmpty(advertiserId)) AppUtils.hashId(advertiserId!!) else ""

        val cachedAccountIdentifiers = state.readAccountIdentifiers()
        val accountIdentifier1: String
        val accountIdentifier2: String
        val accountIdentifier3: String
        // As in type 10, more than three identifiers leaves all three empty.
        if (cachedAccountIdentifiers.size > 0) {
            when (cachedAccountIdentifiers.size) {
                1 -> {
                    accountIdentifier1 = cachedAccountIdentifiers[0] as String
                    accountIdentifier3 = ""
                    accountIdentifier2 = ""
                }
                2 -> {
                    accountIdentifier1 = cachedAccountIdentifiers[0] as String
                    accountIdentifier2 = cachedAccountIdentifiers[1] as String
                    accountIdentifier3 = ""
                }
                3 -> {
                    accountIdentifier1 = cachedAccountIdentifiers[0] as String
                    accountIdentifier2 = cachedAccountIdentifiers[1] as String
                    accountIdentifier3 = cachedAccountIdentifiers[2] as String
                }
                else -> {
                    Log.i("BCookieProvider", "AccountIdentifiers size is greater than 3.")
                    accountIdentifier1 = ""
                    accountIdentifier3 = ""
                    accountIdentifier2 = ""
                }
            }
        } else {
            accountIdentifier1 = ""
            accountIdentifier3 = ""
            accountIdentifier2 = ""
        }

        // The slots that type 4 fills from the provider's session token, client id and region code
        // receive identifiers 1, 3 and 2 here, in that order. The partner id is "", and the
        // privacy slot receives the consent string.
        val data = CookieData(
            bCookie, aoCookie, trackingFlag, "", limitAdTracking, advertiserId, hashedAdvertiserId, extraId,
            deviceId, hashedDeviceId, bCookieTag, deviceIdSource, sourceCode, consentFlag,
            accountIdentifier1, accountIdentifier3, accountIdentifier2, privacyCookieValue, store
        )
        (argument as Array<CookieData?>)[0] = data
    }

    /**
     * The view is prepared before the animator starts, so the first frame already sees the
     * prepared view.
     */
    private fun startAnimator() {
        ScaleContinuation.prepareView(argument as View?)
        (source as ValueAnimator).start()
    }

    /**
     * Resumes the suspended task directly in the given scope with Unit as its result.
     */
    private fun deliverResult() {
        val scope = argument as ExecutorScope
        (source as SuspendedTask).resumeDirectly(scope, Unit)
    }
}
