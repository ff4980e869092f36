/*
 * Holds an app's icon with its package, version code and shape; equality compares all four fields.
 */
package app.icon

import android.graphics.drawable.Drawable

data class AppIconFetchModel(
    val packageName: String,
    val versionCode: Long,
    val iconShape: IconShape,
    val icon: Drawable,
)
