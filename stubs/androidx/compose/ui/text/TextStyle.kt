// Stand-in for Compose UI's TextStyle (androidx.compose.ui.text): the values a text would be drawn with.
package androidx.compose.ui.text

data class TextStyle(val color: j0.r_2 = j0.r_2(j0.r_2.g), val fontSize: Long = 0L, val fontWeight: Any? = null,
                     val textAlign: Any? = null, val lineHeight: Long = 0L, val letterSpacing: Long = 0L)
