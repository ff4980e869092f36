package app.tasks

import acookie.CookieData
import acookie.CookieSetCallback
import app.cookie.BCookieCacheWriter
import app.cookie.BCookieGenerator
import app.cookie.BCookieProvider
import app.cookie.ConsentListener
import app.cookie.TaskCallback
import app.db.CrossProcessLock
import app.db.DispatchHolder
import app.params.CookieConstants
import app.params.CookieParams
import app.util4.AppUtils
import com.google.android.gms.internal.measurement.O1_2

/**
 * The cookie provider's queued holders. The five-slot form carries one refresh: the provider it
 * updates, the listener that asked, the queue that runs the completion, the params the steps fill
 * and the completion task that merges them. Run, it starts the five steps (A1 cookies, AO cookie,
 * advertising ids, privacy cookie, account identifiers); each counts itself on one shared counter
 * and the fifth posts the completion task. The kind 4 form writes the AO cookie cache file.
 */
class ComponentHolder : Runnable {
    @JvmField val kind: Int
    @JvmField val provider: Any?
    @JvmField val listener: Any?
    @JvmField val dispatcher: Any?
    @JvmField val params: Any?
    @JvmField val completionTask: Any?

    // The kind 4 record: the AO value and the flag, forced and enabled strings, in file order.
    private val lines: Array<String?>

    constructor(provider: Any?, listener: Any?, dispatcher: Any?, params: Any?, completionTask: Any?) {
        this.kind = 0
        this.provider = provider
        this.listener = listener
        this.dispatcher = dispatcher
        this.params = params
        this.completionTask = completionTask
        this.lines = emptyArray()
    }

    constructor(cache: ConsentListener, value: String?, flag: String?, forced: String?, enabled: String?, kind: Int) {
        this.kind = kind
        this.provider = cache
        this.listener = null
        this.dispatcher = null
        this.params = null
        this.completionTask = null
        this.lines = arrayOf(value, flag, forced, enabled)
    }

    override fun run() {
        if (kind == 0) {
            val provider = provider as BCookieProvider
            // No B cookie yet (and none disabled): one is made from the device id, handed to the merge
            // and written to the disk cache, which the next start reads back.
            val params = params as CookieParams
            if (provider.cookieData.bCookie == null && !params.disableBCookie) {
                val generator = provider.a1Helper
                BCookieGenerator.initBCookie(generator)
                val value = BCookieGenerator.decodeBCookie(generator, generator.sourceValue)
                params.bCookie = AppUtils.createCookie("B", value, CookieConstants.bCookieMaxAge)
                params.deviceIdSourceCode = generator.source
                provider.cookieCache.enqueue(BCookieCacheWriter(provider.configStore, value, "", "", generator.source, "", "", "", ""))
            }
            val counter = IntArray(1)
            // A1 cookies: the account provider's cookie set, merged by TaskCallback 5.
            val a1Step = CrossProcessLock(this, counter)
            val registry = provider.observerRegistry
            if (registry != null) {
                registry.fetchCookieSet(object : CookieSetCallback {
                    override fun onCookieSetReady(cookies: Set<CookieData>) {
                        provider.enqueue(TaskCallback(5, a1Step, cookies))
                    }
                })
            } else {
                provider.enqueue(TaskCallback(5, a1Step, emptySet<CookieData>()))
            }
            // Advertising ids and limit ad tracking (TaskCallback 11 posts the ids step, BackgroundTask 14,
            // and the AO step, TaskCallback 6).
            val adStep = O1_2(0, false)
            adStep.i = this
            adStep.e = counter
            provider.contextHolder.enqueue(TaskCallback(11, provider.contextHolder, adStep))
            // Privacy cookie (BackgroundTask 15 -> TaskCallback 8 and 12 -> BackgroundTask 13) and account
            // identifiers (BackgroundTask 10 -> TaskCallback 10 -> MessageBuilder 9) read the counter here.
            val shared = DispatchHolder(13, this, counter)
            provider.socialConfig.enqueue(BackgroundTask(provider.socialConfig, shared, null, 15))
            provider.cookieCache.enqueue(BackgroundTask(provider.cookieCache, shared, null, 10))
        } else if (kind == 4) {
            // Version 3 is the only layout the reader parses: version, AO value, then the flags.
            val text = StringBuilder("3").append(ConsentListener.LINE_SEPARATOR)
            for (line in lines) {
                if (line != null) text.append(line)
                text.append(ConsentListener.LINE_SEPARATOR)
            }
            ConsentListener.writeFile(provider as ConsentListener, "com.yahoo.data.bcookieprovider.diskcache_file.aocookie", text.toString())
        }
    }
}
