// Stands in for the splash screen's implementation (before API 31) under a made-up name: hands on to
// the served androidx.core splashscreen.
package app.lib

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class UnlimitedMemoryCache(private val activity: Activity) {
    fun install() {
        activity.installSplashScreen()
    }
}
