// Stands in for the splash screen's API 31+ implementation under a made-up name: like the served
// androidx.core splashscreen's, it extends the implementation for older releases, and both hand on
// to the served one, which picks the implementation for the running release itself.
package indexedcache

import android.app.Activity
import app.lib.UnlimitedMemoryCache

class IndexedCache(activity: Activity) : UnlimitedMemoryCache(activity)
