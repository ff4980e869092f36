// Stand-in for Compose UI's ContentScale constants (obfuscated y0.j_2).
package y0

object j_2 {
    /** Crop */
    @JvmField val a = androidx.compose.ui.layout.ContentScale.Crop
    /** Fit */
    @JvmField val b = androidx.compose.ui.layout.ContentScale.Fit
    /** FillBounds */
    @JvmField val c = androidx.compose.ui.layout.ContentScale.FillBounds
    /** FillWidth */
    @JvmField val d = androidx.compose.ui.layout.ContentScale.FillWidth
    /** Inside */
    @JvmField val e = androidx.compose.ui.layout.ContentScale.Inside
    /** None */
    @JvmField val f = androidx.compose.ui.layout.ContentScale.None
}
