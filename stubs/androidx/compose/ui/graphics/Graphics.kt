// Stand-in for Compose UI's graphics names (androidx.compose.ui.graphics): the values of j0.
package androidx.compose.ui.graphics

typealias Color = j0.r_2
typealias Shape = j0.P_2
typealias Brush = j0.p_2
typealias ImageBitmap = j0.e_2

fun Color(argb: Int): Color = j0.r_2(j0.J_2.d(argb))
fun Color.toArgb(): Int = j0.r_2.g(a)
fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap = a

val RectangleShape: Shape get() = j0.RectangleShape
