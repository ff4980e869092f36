// Stand-in for Compose foundation's interaction names (androidx.compose.foundation.interaction): the y package's
// interaction source and press interactions.
package androidx.compose.foundation.interaction

typealias MutableInteractionSource = y.j_2
typealias Interaction = y.i

object PressInteraction {
    fun Press(pressPosition: i0.b_2): y.l_2 = y.l_2(pressPosition.a)
    fun Release(press: y.l_2): y.m_2 = y.m_2(press)
    fun Cancel(press: y.l_2): y.k_2 = y.k_2(press)
}
