// Stands in for the Compose compiler's restart lambda of BaseEncoder.ImageTile (made-up name; kind 6 of an
// R8-merged lambda): reruns it with its arguments.
package app.tiles

import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class TileRestart(
    private val imageUrl: String?,
    private val onClick: Function0<*>?,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        BaseEncoder.ImageTile(imageUrl, onClick, composer as Composer, changed or 1)
}
