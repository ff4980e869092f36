package app.info

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Store information about application.
 *
 * versionName is never null; the repository falls back to the version code as text.
 *
 * @property appName Translated name
 * @property packageName Package name
 * @property icon Application icon
 * @property category Category
 * @property description Description
 * @property firstInstallTime Install time
 * @property lastUpdateTime Update time
 * @property versionCode Version code
 * @property versionName Version name
 * @property appFlags Application flags
 * @property appInstallSource Application install source
 * @property preferredOrder Preferred order assigned by system
 * @property priority Priority based on application flags and preferred order.
 */
data class AppInfo(
    val appName: String,
    val packageName: String,
    val icon: Drawable,
    val category: CharSequence?,
    val description: CharSequence?,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val versionCode: Long,
    val versionName: String,
    val appFlags: AppFlags,
    val appInstallSource: AppInstallSource,
    val preferredOrder: Int,
    val priority: Int,
) {
    companion object {
        // The installed package's version name, as the config fetch reports it.
        @JvmStatic
        fun getVersionName(context: Context): String? =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
