package app.info

import android.graphics.drawable.Drawable

/**
 * versionName is never null; the repository falls back to the version code as text.
 */
class AppInfo(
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
)
