// Stand-in for Compose material3's source-form API (androidx.compose.material3): Text, Icon, buttons and the
// progress indicator run their content slots on the ambient composer and draw nothing.
package androidx.compose.material3

import androidx.compose.runtime.currentComposer

/**
 * Text, Icon and the progress indicator ignore all their arguments and draw nothing, unlike
 * Material 3.
 */
private fun leaf() {
    val composer = currentComposer
    composer.W()
    composer.p(true)
}

fun Text(text: String, modifier: c0.o = c0.o, color: j0.r_2 = j0.r_2(j0.r_2.g), fontSize: Any? = null, fontStyle: Any? = null,
         fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Any? = null, textDecoration: Any? = null,
         textAlign: Any? = null, lineHeight: Any? = null, overflow: Any? = null, softWrap: Boolean = true,
         maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((Any?) -> Unit)? = null,
         style: Any? = null) = leaf()

fun Icon(painter: Any?, contentDescription: String?, modifier: c0.o = c0.o, tint: j0.r_2 = j0.r_2(j0.r_2.g)) = leaf()

fun CircularProgressIndicator(modifier: c0.o = c0.o, color: j0.r_2 = j0.r_2(j0.r_2.g), strokeWidth: W0.e_2 = W0.e_2(4f)) = leaf()

/** ButtonColors */
data class ButtonColors(val containerColor: j0.r_2, val contentColor: j0.r_2, val disabledContainerColor: j0.r_2,
                        val disabledContentColor: j0.r_2)

/**
 * onClick, enabled and colors are ignored here; content runs once and no button is drawn.
 */
fun TextButton(onClick: () -> Unit, modifier: c0.o = c0.o, enabled: Boolean = true, colors: ButtonColors? = null,
               content: z.c0_2.() -> Unit) {
    val composer = currentComposer
    composer.W()
    z.c0_2.a.content()
    composer.p(true)
}

val LocalContentColor = Q.CompositionLocal { j0.r_2.Black }
val LocalTextStyle = Q.CompositionLocal { androidx.compose.ui.text.TextStyle() }

typealias BottomSheetScaffoldState = N.D_2

/** Text of an AnnotatedString (J0.f_2). */
fun Text(text: J0.f_2, modifier: c0.o = c0.o, color: j0.r_2 = j0.r_2(j0.r_2.g), overflow: Any? = null,
         maxLines: Int = Int.MAX_VALUE, style: Any? = null) = leaf()
