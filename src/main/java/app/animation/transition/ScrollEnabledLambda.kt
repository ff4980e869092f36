package app.animation.transition

import Q.a0_2

/** A page's measured size: kept in the state, except in edit mode, where the page is drawn inset. */
class ScrollEnabledLambda(private val isEditMode: Boolean, private val pageSizeState: a0_2<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: Any?) {
        if (!isEditMode) (pageSizeState as a0_2<Any?>).value = size
    }
}
