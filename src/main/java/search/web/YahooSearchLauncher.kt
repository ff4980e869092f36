package search.web

import android.net.Uri
import animation.PrefsRepository
import app.intent.IntentLauncher
import dispatchers.DispatcherFactory
import install.referrer.InstallReferrerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Every URL opened here ends up with at least one fr parameter, taken either from the referrer
 * string or from the default below.
 */
class YahooSearchLauncher(
    val contextNavigator: IntentLauncher,
    prefsRepository: PrefsRepository,
    dispatcherFactory: DispatcherFactory,
) : ReferralManager {
    override var pendingParams: InstallReferrerInfo? = null

    init {
        // Keep the latest referrer info from the preferences
        CoroutineScope(dispatcherFactory.io).launch {
            // Each emission replaces pendingParams, including null, so the latest preference value
            // always wins.
            prefsRepository.collector.collect { pendingParams = it }
        }
    }

    override fun openYahooUri(uri: Uri) {
        val builder = uri.buildUpon()
        var hasFrParameter = false

        // Extract parameters from the referrer string if it exists
        if (pendingParams != null && pendingParams?.referrerUrl != null) {
            val referrer = pendingParams?.referrerUrl ?: ""
            val params = referrer.split("&")

            for (param in params) {
                // With limit = 2, any later '=' stays in the value, so "a=b=c" gives key "a" and
                // value "b=c". Pieces without '=' are skipped.
                val keyValue = param.split("=", limit = 2)
                if (keyValue.size == 2) {
                    builder.appendQueryParameter(keyValue[0], keyValue[1])
                    if (keyValue[0] == "fr") {
                        hasFrParameter = true
                    }
                }
            }
        }
        // Without an fr parameter from the referrer, add the default one
        if (!hasFrParameter) {
            builder.appendQueryParameter("fr", "YOUR_FR_CODE")
        }

        val updatedUri = builder.build()
        Logger2.d("openYahooUri: $updatedUri")
        contextNavigator.openUrl(updatedUri.toString())
    }

    /** Where the weather card goes when the weather app is not installed: a web search for the weather. */
    fun openFallback() = searchYahoo("weather", null)

    override fun searchYahoo(
        searchText: String,
        domain: String?,
    ) {
        // The trailing ';' is part of the path. The d parameter is added only when domain is
        // non-null.
        val uri = Uri.parse("https://yahoo.com/search/search;")
            .buildUpon()
            .appendQueryParameter("p", searchText)
            .apply {
                domain?.let {
                    appendQueryParameter("d", it)
                }
            }
            .build()
        openYahooUri(uri)
    }
}
