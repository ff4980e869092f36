// Stands in for the animation library's utilities (obfuscated L2.e_2): c() is the screen's dp scale.
package L2

object e_2 {
    @JvmStatic fun c(): Float = android.content.res.Resources.getSystem().displayMetrics.density
}
