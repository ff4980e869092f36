package icons

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.compose.search.drawableToBitmap
import app.icon.IconShape
import size.Dimension

/** Draws app icons at the system's launcher icon size. */
object AppIconLoader {
    /** The icon as a square bitmap; DEFAULT, the only shape, keeps the icon's own outline. */
    fun loadIcon(icon: Drawable, shape: IconShape, resources: Resources): Bitmap {
        val size = Dimension.Pixels(resources.getDimensionPixelSize(android.R.dimen.app_icon_size))
        return drawableToBitmap(icon, Bitmap.Config.ARGB_8888, size, size, false)
    }
}
