// Stands in for the photo picker's lazy-grid content lambda under a made-up name (kind 17 of an R8-merged
// lambda): one image tile per picked photo, the last one without its trailing spacer.
package pickerlambdas

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.util3.AppUtils

class GridContentLambda(
    private val kind: Int,
    private val photoUris: List<*>,
    private val onPhotosPicked: Function1<*, *>
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        (scope as LazyGridScope).items(photoUris.size) { index ->
            AppUtils.imageItem(
                this as LazyGridItemScope, photoUris[index].toString(), index == photoUris.lastIndex, {},
                androidx.compose.runtime.currentComposer, 0
            )
        }
    }
}
