/*
 * Pairs a LauncherApps handle with screen density read once at construction.
 */
package app.launcher2

import android.content.Context
import android.content.pm.LauncherApps

class LauncherDisplayInfo(val launcherApps: LauncherApps, context: Context) {
    val densityDpi = context.resources.displayMetrics.densityDpi
}
