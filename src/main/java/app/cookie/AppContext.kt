package app.cookie

import app.session.BCookieRefresher

/** The b-cookie fields read from the disk cache; run() hands them to the refresher. */
class AppContext(
    @JvmField val refresher: BCookieRefresher,
    @JvmField val advertiserId: String?,
    @JvmField val bCookieValue: String?,
    @JvmField val bCookieTag: String?,
    @JvmField val deviceIdSource: String?,
    @JvmField val sourceCode: Int,
    @JvmField val extraId: String?
) : Runnable {
    override fun run() {
        refresher.cached = this
    }
}
