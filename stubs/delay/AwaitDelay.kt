// Stands in for Compose foundation's ScrollableState.scrollBy in its compiled (static) form under the made-up
// name delay.awaitDelay: moves the scroll state by the given distance.
package delay

import androidx.compose.foundation.gestures.scrollBy

suspend fun awaitDelay(state: androidx.compose.foundation.ScrollState, value: Float): Float = state.scrollBy(value)
