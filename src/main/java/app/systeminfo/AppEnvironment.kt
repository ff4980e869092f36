package app.systeminfo

import android.content.Context
import android.content.pm.PackageManager

/**
 * Central definition of Android dependencies.
 */
class AppEnvironment(
    val context: Context,
    val packageManager: PackageManager,
)
