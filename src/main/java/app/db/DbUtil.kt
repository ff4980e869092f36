package app.db

import android.content.Context

object DbUtil {
    /** Whether this app runs as an instant app. */
    @JvmStatic
    fun isCurrentAppInstant(context: Context): Boolean = context.packageManager.isInstantApp
}
