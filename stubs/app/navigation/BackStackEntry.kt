// Stands in for the navigation library's back stack entry under a made-up name: one visit to a
// destination, with its arguments, the host's lifecycle state, the view-model store provider and
// its own id.
package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle

class BackStackEntry(
    val context: Context?,
    val destination: MatchedItem,
    val arguments: Bundle?,
    val hostLifecycleState: Lifecycle.State,
    val viewModelStoreProvider: StoreProvider?,
    val id: String,
    val savedState: Bundle?,
)
