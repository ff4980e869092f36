// Stands in for the splash screen's API 31+ implementation under a made-up name: hands on to the
// served androidx.core splashscreen, which picks the implementation for the running release itself.
package indexedcache

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class IndexedCache(private val activity: Activity) {
    fun install() {
        activity.installSplashScreen()
    }
}
