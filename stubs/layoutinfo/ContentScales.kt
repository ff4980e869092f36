// Stands in for Compose's ContentScale constants under a made-up package.
package layoutinfo

object ContentScales {
    @JvmField val Crop = androidx.compose.ui.layout.ContentScale.Crop
    /** The scale image tiles use: fill the tile, cropping what overflows. */
    @JvmField val preferred = Crop
}
