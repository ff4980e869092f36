/*
 * Holds one suggested app with its icon and rank; type defaults to MOST_USED when not given.
 */
package app.desktop.model

import android.graphics.drawable.Drawable

data class RecommendedAppItem(
    val name: String,
    val icon: Drawable,
    val packageName: String,
    val isUninstallable: Boolean,
    val type: RecommendedAppType = RecommendedAppType.MOST_USED,
    val rank: Int,
    val versionCode: Long,
)
