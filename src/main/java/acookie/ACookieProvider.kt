/*
 * Supplies an A1/A3 pair of Set-Cookie strings for the current account, generating one when
 * nothing is stored, and passes the result to callbacks on background executors. Lookups go from
 * the in-memory cache, then to SharedPreferences through getCookieData, then to generation. The
 * per-domain and domain-set variants make copies whose Domain attribute is rewritten for each
 * listed top-level domain. Caches are filled under the instance lock, and callbacks are queued on
 * the fixed pool or a single-thread executor. getInstance creates the singleton and sets the debug
 * flag that gates logging across the package.
 */
package acookie

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.util.Base64
import android.util.Log
import app.callbacks.DomainCookieCallback
import app.compose.search.CallbackRunnable
import app.core.KeyUtils
import app.core.PrivacyEventNames
import app.tasks.AccountCookieRequest
import app.util.AppHelpers
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ACookieProvider(context: Context) {
    /**
     * Only the application context is kept, and weakly; preference reads and writes are skipped
     * once it has been collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context.applicationContext)
    val callbacks: kotlin.collections.ArrayList<CookieCallback> = kotlin.collections.ArrayList()
    /**
     * Read once at construction, so a later change to the stored account is not seen by this
     * instance. It defaults to "device", and is null if the context is gone, which getCookieData
     * maps back to "device".
     */
    internal val currentAccount = (contextRef.get()?.getSharedPreferences("acookie_provider_default", MODE_PRIVATE))?.getString("acookie_provider_current_account", "device")
    internal val logTag: String = "ACookieProvider"
    /**
     * Keyed by account guid, plus the separate key acookie_without_bid for the generated no-bid
     * cookie.
     */
    private val cookieCache: ConcurrentHashMap<String, CookieData> = ConcurrentHashMap()
    /**
     * Holds per-requested-domain copies made by filterCookieForDomain; this class only adds to it.
     */
    private val domainCookieCache: ConcurrentHashMap<String, CookieData> = ConcurrentHashMap()
    /**
     * Holds the last result of buildCookies; an empty set counts as not cached and is rebuilt on
     * the next call.
     */
    private var cookieSet: HashSet<CookieData> = HashSet()

    /**
     * Taken from preferences with the built-in list as the default. Throws NullPointerException
     * during construction if the context is already gone.
     */
    val domains: Set<String> = (contextRef.get()?.getSharedPreferences("acookie_provider_default", MODE_PRIVATE))?.getStringSet("acookie_provider_top_level_domains", topLevelDomains) ?: throw NullPointerException()


    @Synchronized
    fun buildCookies(cookieData: CookieData?): HashSet<CookieData> {
        val cookieSet = hashSetOf<CookieData>()
        cookieData?.apply {
            val aLongCookieSplit = splitCookieValues(a1CookieString)
            val aBigCookieSplit = splitCookieValues(a3CookieString)
            for (domain in domains) {
                val aLongCookieDomain = AppHelpers.setCookieDomain(domain, aLongCookieSplit)
                val aBigCookieDomain = AppHelpers.setCookieDomain(domain, aBigCookieSplit)
                val domainCookie = CookieData(aLongCookieDomain, aBigCookieDomain)
                cookieSet.add(domainCookie)
            }
        }
        return cookieSet
    }

    /**
     * If the current account has a cached or stored cookie, it is delivered with task flag 1.
     * Otherwise, when the require_bid_in_v0_acookie preference is true, the work goes to the
     * serial executor. If not, a cookie without an advertising id is reused from memory or
     * generated, then stored and delivered with flag 0.
     */
    fun fetchCookie(callback: CookieCallback) {
        if (AppComponent.isDebug) {
            Log.d(logTag, "Getting A Cookie for current account with callback: $currentAccount")
        }
        getCookieData(currentAccount).let { cookieData ->
            if (cookieData == null) {
                val requireBid: Boolean = contextRef.get()?.let {
                    val prefix = KeyUtils.index
                    it.getSharedPreferences("com_oath_mobile_privacy_shared_prefs", MODE_PRIVATE).getBoolean("require_bid_in_v0_acookie", false)
                } ?: false

                if (requireBid) {
                    serialExecutor.execute(CallbackRunnable(25, this, callback))
                } else {
                    // The lookup or generation runs on the calling thread under the instance lock,
                    // so concurrent callers share one generated cookie. Only the callback task
                    // runs on the pool.
                    poolExecutor.execute(
                            synchronized(this) {
                                cookieCache["acookie_without_bid"] ?: generateCookie(false).also { generatedCookie ->
                                    storeCookie(generatedCookie, "acookie_without_bid")
                                    val prefix = PrivacyEventNames.index
                                    val eventMap = HashMap<String, String>()
                                    contextRef.get()
                                    // This key differs from the account key, so getCookieData
                                    // keeps missing and later calls reuse this in-memory copy.
                                    // This branch never reads the stored copy back from
                                    // preferences.
                                    cookieCache["acookie_without_bid"] = generatedCookie
                                }
                            }.let {
                                CookieCallbackTask(callback, it, 0)
                            }
                    )
                }
            } else {
                poolExecutor.execute(CookieCallbackTask(callback, cookieData, 1))
            }
        }
    }

    /**
     * Serves a copy whose Domain is the listed top-level domain that covers domain, caching it per
     * requested domain. If the account has no cookie or the domain is not covered, it falls back
     * to fetchCookie through an AccountCookieRequest. That request carries the same ObjectRef,
     * domain and callback.
     */
    fun fetchCookieForDomain(domain: String, callback: DomainCookieCallback) {
        val cookieRef = Ref.ObjectRef<CookieData?>()
        synchronized(this) {
            domainCookieCache[domain]
                    ?: getCookieData(currentAccount)?.run {
                        filterCookieForDomain(this, domain)?.also {
                            domainCookieCache[domain] = it
                        }
                    }
        }.let { cookie ->
            cookieRef.element = cookie
            // apply returns the cookie itself, so the elvis fallback runs only when cookie is
            // null.
            cookie?.apply {
                poolExecutor.execute(CallbackRunnable(23, callback, cookieRef))
            } ?: fetchCookie(AccountCookieRequest().also {
                it.provider = this
                it.cookieRef = cookieRef
                it.domain = domain
                it.callback = callback
            })
        }
    }

    /**
     * Uses the cached set or rebuilds it from the current account's cookie. If it is still empty
     * because no cookie exists yet, it calls fetchCookie with this callback wrapped in a
     * DomainCookieCallback.
     */
    fun fetchCookieSet(callback: CookieSetCallback) {
        val cookies = synchronized(this) {
            cookieSet.takeIf { it.isNotEmpty() } ?: buildCookies(getCookieData(currentAccount)).apply {
                cookieSet = this
            }
        }
        cookies.takeIf { it.isNotEmpty() }?.apply {
            poolExecutor.execute(CallbackRunnable(24, callback, cookies))
        } ?: fetchCookie(DomainCookieCallback(6, this, callback))
    }

    @Synchronized
    private fun getCookieData(guid: String?): CookieData? {
        val accountGuid = guid ?: "device"
        return (cookieCache[accountGuid]?: getCookieForAccount(accountGuid))?.also {
            cookieCache[accountGuid] = it
        }
    }

    /**
     * Only A1 can carry the hashed device id, and only when withBid is true; A3 always gets just a
     * timestamp and a random id. Nothing is stored here, so the caller has to persist the pair, as
     * fetchCookie does.
     */
    fun generateCookie(withBid: Boolean): CookieData {
        val aLongCookie = if (withBid) {
            LegacyBCookie(true, contextRef.get())
        } else {
            LegacyBCookie()
        }
        val aBigCookie = LegacyBCookie()
        val aLongCookieString = buildSetCookie("A1", aLongCookie)
        val aBigCookieString = buildSetCookie("A3", aBigCookie)
        return CookieData(aLongCookieString, aBigCookieString).also {
            val result = "New V0 A Cookie with BID $withBid generated: $aLongCookieString; $aBigCookieString"
            if (AppComponent.isDebug) {
                Log.d(logTag, result)
            }
        }
    }

    /**
     * Uses the first listed domain equal to domain, or one that domain ends with after a dot;
     * otherwise returns null. With example.com listed, "a.example.com" matches and
     * "badexample.com" does not. If several entries match, the set's iteration order decides which
     * one wins.
     */
    fun filterCookieForDomain(cookieData: CookieData, domain: String): CookieData? {
        val aLongCookieSplit = splitCookieValues(cookieData.a1CookieString)
        val aBigCookieSplit = splitCookieValues(cookieData.a3CookieString)
        for (topLevelDomain in this.domains) {
            if (domain == topLevelDomain || domain.endsWith(".$topLevelDomain"))  {
                val aLongCookieDomain = AppHelpers.setCookieDomain(topLevelDomain, aLongCookieSplit)
                val aBigCookieDomain = AppHelpers.setCookieDomain(topLevelDomain, aBigCookieSplit)
                return CookieData(aLongCookieDomain, aBigCookieDomain)
            }
        }
        return null
    }

    /**
     * Picks the stored entries by their A1 or A3 prefix. It returns null if either entry is
     * missing or the context is gone, so it never builds a half cookie.
     */
    private fun loadCookieData(guid: String): CookieData? {
        var cookie: CookieData? = null
        contextRef.get()?.getSharedPreferences("acookie_provider_cookie_data", MODE_PRIVATE)?.apply {
            this.getStringSet("ACookieProvider_CookieData_$guid", null)?.apply {
                with(CookieData.cookieHelper) {
                    var a1 = ""
                    var a3 = ""
                    for (item in this@apply) {
                        when {
                            item.startsWith("A1") -> a1 = item
                            item.startsWith("A3") -> a3 = item
                        }
                    }
                    if (a1.isNotEmpty() && a3.isNotEmpty()) {
                        cookie = CookieData(a1, a3)
                    }
                }
            }
        }
        return cookie
    }

    /**
     * Both strings go into one string set under the guid-specific key. apply() updates the
     * in-memory preferences at once and writes to disk in the background, without reporting
     * failures.
     */
    internal fun storeCookie(cookieData: CookieData, guid: String) {
        contextRef.get()?.getSharedPreferences("acookie_provider_cookie_data", MODE_PRIVATE)?.apply {
            this.edit()?.apply {
                val kvpSet = HashSet<String>()
                kvpSet.add(cookieData.a1CookieString)
                kvpSet.add(cookieData.a3CookieString)
                putStringSet("ACookieProvider_CookieData_$guid", kvpSet)?.apply()
            }
        }
    }

    /**
     * A non-device account with nothing stored inherits the device cookie. The cookie is also
     * copied under that account's key so later loads find it directly.
     */
    private fun getCookieForAccount(accountGuid: String): CookieData? {
        return if (accountGuid == "device") {
            loadCookieData("device")
        } else loadCookieData(accountGuid) ?: loadCookieData("device")?.let { savedCookie ->
            storeCookie(savedCookie, accountGuid)
            savedCookie
        }
    }


    companion object {

        /**
         * Volatile, so the double-checked test in getInstance sees a fully constructed instance.
         */
        @Volatile var instance: ACookieProvider? = null
        private val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        /**
         * Single-threaded, so tasks queued here run one at a time in submission order.
         */
        private val serialExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        /**
         * Five threads shared by every instance; most callback deliveries in this class run here.
         */
        internal val poolExecutor: ExecutorService = Executors.newFixedThreadPool(5)
        /**
         * Default for the domains preference; a stored set replaces it entirely.
         */
        private val topLevelDomains: Set<String> = hashSetOf(
                "yahoo.com",
                "flickr.com",
                "yahoo.net",
                "yahoo.com.tw",
                "yahoo.com.hk",
                "aol.com",
                "leaguetv.com",
                "advertising.com",
                "247.vacations",
                "anyprice.com",
                "aol.ca",
                "aol.co.uk",
                "aol.de",
                "aol.fr",
                "aol.jp",
                "aolcdn.com",
                "aollistens.com",
                "aolsearch.com",
                "autos.parts",
                "autos24-7.com",
                "baby.guide",
                "cambio.com",
                "chowist.com",
                "citypedia.com",
                "compuserve.com",
                "couponbear.com",
                "dailyfinance.com",
                "diylife.com",
                "enow.com",
                "fashion.life",
                "fast.rentals",
                "find.furniture",
                "foodbegood.com",
                "furniture.deals",
                "gamer.site",
                "getnetscape.com",
                "glamorbank.com",
                "going.com",
                "golocal.guru",
                "greendaily.com",
                "health.zone",
                "health247.com",
                "homesessive.com",
                "housingwatch.com",
                "insurance24-7.com",
                "intoautos.com",
                "job-sift.com",
                "jsyk.com",
                "kitchepedia.com",
                "know-legal.com",
                "learn-247.com",
                "luxist.com",
                "money-a2z.com",
                "mydaily.com",
                "netdeals.com",
                "netfind.com",
                "netscape.com",
                "onebyaol.com",
                "pets.world",
                "see-it.live",
                "shopfone.com",
                "sport-king.com",
                "tech24.deals",
                "tech247.co",
                "thegifts.co",
                "think24-7.com",
                "viral.site",
                "when.com",
                "wow.com",
                "talktalk.co.uk",
                "tiscali.co.uk",
                "huffingtonpost.ca",
                "huffingtonpost.com",
                "huffpost.com",
                "huffingtonpost.com.au",
                "huffingtonpost.in",
                "huffingtonpost.co.uk",
                "huffpostbrasil.com",
                "ryot.com",
                "fearuswomen.com",
                "ryotlab.com",
                "ryotstudio.co.uk",
                "autoblog.com",
                "buildseries.com",
                "builtbygirls.com",
                "engadget.com",
                "makers.com",
                "mapquest.com",
                "rivals.com",
                "techcrunch.com",
                "oath.com"
        )
        private val COOKIE_SAME_SITE_NAME = "SameSite"
        private val DOMAIN = "yahoo.com"
        private val A1_SAME_SITE = "Lax"
        private val A3_SAME_SITE = "None"
        private val A1_COOKIE_NAME = "A1"
        private val A3_COOKIE_NAME = "A3"
        private val COOKIE_MAX_AGE: Long = TimeUnit.DAYS.toSeconds(365)

        /**
         * Double-checked lazy singleton. The debug flag is set from a bit of applicationInfo.flags
         * only while no instance exists, and the context passed in later calls is ignored.
         */
        fun getInstance(context: Context): ACookieProvider? {
            if (ACookieProvider.instance == null) {
                synchronized(ACookieProvider::class.java) {
                    AppComponent.isDebug = context.applicationInfo != null && 0 != context.applicationInfo.flags and 2
                    if (ACookieProvider.instance == null) { ACookieProvider.instance = ACookieProvider(context) }
                }
            }
            return ACookieProvider.instance
        }

        /**
         * Serialises the cookie as a zero byte, the version byte and then tag-length-value fields,
         * and Base64-encodes the record after "d=". Without an id the record is 2 + 6 + 18 = 26
         * bytes; with an id it is 36. For A1 the result ends "; Path=/; Domain=…; Secure;
         * HttpOnly; SameSite=Lax".
         */
        private fun buildSetCookie(type: String, cookie: LegacyBCookie): String {
            var value  = "$type="

            // Tag-length-value fields: 1 = timestamp, 2 = random id, 7 = hashed device id
            val cookieDataBuffer = ByteArrayOutputStream(256)
            cookieDataBuffer.write(0)
            // write(Int) keeps only the low eight bits, so each tag, length and version takes one
            // byte.
            cookieDataBuffer.write(cookie.version.toInt())
            cookieDataBuffer.write(1)
            cookieDataBuffer.write(4)
            val timeBuffer = ByteBuffer.allocate(4)
            timeBuffer.order(ByteOrder.LITTLE_ENDIAN)
            // Only the low 32 bits of the seconds value are written, least significant byte first.
            timeBuffer.putInt(cookie.timestamp.toInt())
            val timeBytes = timeBuffer.array()
            cookieDataBuffer.write(timeBytes, 0, 4)
            cookieDataBuffer.write(2)
            val randomIdBytes = cookie.randomId
            // The length comes from the array (16 from LegacyBCookie), so the field describes its
            // own size up to 255.
            cookieDataBuffer.write(randomIdBytes.size)
            cookieDataBuffer.write(randomIdBytes, 0, randomIdBytes.size)
            cookie.idBytes?.run {
                cookieDataBuffer.write(7)
                // Fixed length of 8, matching the eight-byte buffer that LegacyBCookie fills.
                cookieDataBuffer.write(8)
                cookieDataBuffer.write(this, 0, this.size)
            }
            val cookieData = cookieDataBuffer.toByteArray()
            value += "d=" + Base64.encodeToString(cookieData, 11)
            value += "; Path=/; Domain=$DOMAIN; Secure; HttpOnly"


            // Only A1 and A3 get a SameSite attribute; any other type gets none.
            val cookieString: String? = when (type) {
                A1_COOKIE_NAME -> {
                    A1_SAME_SITE
                }
                A3_COOKIE_NAME -> {
                    A3_SAME_SITE
                }
                else -> null
            }

            cookieString?.apply {
                value += "; $COOKIE_SAME_SITE_NAME=$this"
            }

            return value
        }

        /**
         * Splits on semicolons and drops blank pieces but keeps their spaces: "A1=x; Path=/;"
         * gives ["A1=x", " Path=/"].
         */
        private fun splitCookieValues(cookie: String): kotlin.collections.ArrayList<String> {
            val stringSplit = cookie.split(";")
            val ret = kotlin.collections.ArrayList<String>()
            for (it in stringSplit) {
                if (it.trim().isNotEmpty()) {
                    ret.add(it)
                }
            }
            return ret
        }
    }

}
