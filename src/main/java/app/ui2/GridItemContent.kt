/*
 * Builds the modifier for one grid item from the given modifier, onDragStart and dragTarget. When
 * enabled, it adds click handling bound to onSelect(item), then hands the result to z.o.a. The
 * interaction source and the click lambda are stored with the composer, so later calls reuse them
 * instead of making new ones.
 */
package app.ui2

import app.model.GridItem

/**
 * Content of one desktop grid item: a drop target that, when [enabled], also selects
 * [item] on click.
 */
class GridItemContent(
    val modifier: c0.o,
    val onDragStart: (f0.b_2) -> Boolean,
    val dragTarget: GridItemDragTarget,
    val enabled: Boolean,
    val onSelect: (GridItem) -> Unit,
    val item: GridItem
) : m8.l_2 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as z.s_2
        val composer = composerArg as Q.o
        val changed = (changedArg as Number).toInt()
        if ((changed and 0b10001) == 0b10000 && composer.y()) {
            composer.M()
        } else {
            val modifier =
                androidx.compose.foundation.draganddrop.a_2.b(this.modifier, onDragStart, dragTarget)
            composer.S(39375531)
            var rememberedSource = composer.H()
            // The interaction source is created only when the stored value is Q.k_2.a, so later
            // calls get the same instance back.
            if (rememberedSource === Q.k_2.a) {
                rememberedSource = y.j_2()
                composer.c0(rememberedSource)
            }
            val interactionSource = rememberedSource as y.j_2
            composer.p(false)
            composer.S(39379966)
            // The non-short-circuit or makes both composer.f(onSelect) and composer.h(item) run
            // every time, and a new click lambda is stored when either returns true.
            val keysChanged = composer.f(onSelect) or composer.h(item)
            var rememberedClick = composer.H()
            if (keysChanged || rememberedClick === Q.k_2.a) {
                rememberedClick = {
                    onSelect(item)
                }
                composer.c0(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.p(false)
            // With enabled false, the drag modifier is used unchanged, so clicking never calls
            // onSelect.
            z.o.a(
                if (enabled) androidx.compose.foundation.c_2.b(
                    modifier, interactionSource, null, false, null, onClick, 28
                ) else modifier,
                composer,
                0
            )
        }
        return Unit
    }
}
