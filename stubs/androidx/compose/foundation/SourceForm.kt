// Stand-in for Compose foundation's source-form API (androidx.compose.foundation): modifiers that record their
// values, Image, scroll state and the system theme flag.
package androidx.compose.foundation

import c0.Element

fun c0.o.background(color: j0.r_2, shape: j0.P_2 = j0.RectangleShape): c0.o = e(Element("background", color.a, shape))
fun c0.o.background(brush: j0.p_2, shape: j0.P_2 = j0.RectangleShape, alpha: Float = 1f): c0.o = e(Element("background", brush, shape, alpha))
fun c0.o.border(width: W0.e_2, color: j0.r_2, shape: j0.P_2 = j0.RectangleShape): c0.o = e(Element("border", width.d, color.a, shape))
fun c0.o.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): c0.o =
    e(Clickable(onClick, enabled, onClickLabel, role))
fun c0.o.clickable(interactionSource: Any?, indication: Any?, enabled: Boolean = true, onClickLabel: String? = null,
                   role: Any? = null, onClick: () -> Unit): c0.o = e(Clickable(onClick, interactionSource, indication, enabled))
fun c0.o.indication(interactionSource: Any?, indication: Any?): c0.o = e(Element("indication", interactionSource, indication))
fun c0.o.verticalScroll(state: ScrollState, enabled: Boolean = true): c0.o = e(Element("verticalScroll", state, enabled))
fun c0.o.horizontalScroll(state: ScrollState, enabled: Boolean = true): c0.o = e(Element("horizontalScroll", state, enabled))

/** ScrollState: holds the scroll position. */
class ScrollState(initial: Int) {
    private val state = Q.d_2.G(initial)
    val value: Int get() = state.intValue
    var maxValue: Int = Int.MAX_VALUE
    val isScrollInProgress: Boolean get() = false
    // Sets the position without clamping, unlike Compose, which keeps it within 0..maxValue.
    suspend fun scrollTo(value: Int) { state.intValue = value }
    suspend fun animateScrollTo(value: Int) { state.intValue = value }

    companion object {
        /** The saver rememberSaveable is given (the stand-in keeps no saved state). */
        val Saver: androidx.compose.runtime.saveable.Saver<ScrollState, Int> = object : androidx.compose.runtime.saveable.Saver<ScrollState, Int> {}
    }
}
/**
 * Uses plain remember, unlike Compose's rememberSaveable, so the position is lost on recreation.
 */
fun rememberScrollState(initial: Int = 0): ScrollState = androidx.compose.runtime.remember { ScrollState(initial) }

val LocalIndication get() = e_2.a

fun isSystemInDarkTheme(): Boolean {
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    return configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES
}

/**
 * Only opens and closes a node group; unlike Compose, the painter is never drawn.
 */
fun Image(painter: Any?, contentDescription: String?, modifier: c0.o = c0.o, alignment: c0.c_2 = c0.b_2.h,
          contentScale: Any? = null, alpha: Float = 1f, colorFilter: Any? = null) {
    val composer = androidx.compose.runtime.currentComposer
    composer.W()
    composer.p(true)
}

@RequiresOptIn
annotation class ExperimentalFoundationApi
