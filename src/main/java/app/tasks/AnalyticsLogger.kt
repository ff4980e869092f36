package app.tasks

import com.yahoo.android.dallarex.internal.SdkInfo
import com.yahoo.android.dallarex.internal.SdkInfoSupplier

/**
 * The config SDK's list of registered SDKs, sent with every config fetch as name and version.
 * The SDK registers itself on first use, from its name resource and version.
 */
class AnalyticsLogger(val context: Any?, val kind: Int) {
    private val sdkInfos = ArrayList<SdkInfo>()

    // A copy, so a fetch in progress never sees the list change.
    fun getSdkInfos(): ArrayList<SdkInfo> = synchronized(sdkInfos) {
        if (sdkInfos.isEmpty()) {
            sdkInfos.add(SdkInfoSupplier(this, 1).invoke() as SdkInfo)
        }
        ArrayList(sdkInfos)
    }
}
