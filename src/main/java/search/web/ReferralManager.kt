package search.web

import android.net.Uri
import install.referrer.InstallReferrerInfo

/**
 * Opens web searches and links with the install-referrer parameters the app was installed with.
 */
interface ReferralManager {
    /** The latest install-referrer info from the preferences, or null before any is stored. */
    var pendingParams: InstallReferrerInfo?

    fun openYahooUri(uri: Uri)

    fun searchYahoo(searchText: String, domain: String?)
}
