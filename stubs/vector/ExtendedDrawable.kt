// Stands in for the support library's vector drawable (VectorDrawableCompat) under a made-up name:
// a drawable drawn from vector paths, which image requests rasterize to their size.
package vector

import android.graphics.drawable.Drawable

abstract class ExtendedDrawable : Drawable()
