// Stand-in for Compose's AnimatedVisibility (androidx.compose.animation.a_2): shows the content while visible,
// with no animation.
package androidx.compose.animation

/** AnimatedVisibilityScope */
interface AnimatedVisibilityScope {
    companion object { @JvmField val INSTANCE: AnimatedVisibilityScope = object : AnimatedVisibilityScope {} }
}

object a_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(visible: Boolean, modifier: c0.o?, enter: Any?, exit: Any?, label: String?, content: Function3<*, *, *, *>,
                     composer: Q.o, changed: Int, defaults: Int) {
        composer.S(if (visible) 1 else 0)
        if (visible) (content as Function3<Any?, Any?, Any?, Any?>).invoke(AnimatedVisibilityScope.INSTANCE, composer, 0)
        composer.p(false)
    }

    /** AnimatedVisibility (the overload without a scope receiver, same parameters) */
    @JvmStatic fun c(visible: Boolean, modifier: c0.o?, enter: Any?, exit: Any?, label: String?, content: Function3<*, *, *, *>,
                     composer: Q.o, changed: Int, defaults: Int) = b(visible, modifier, enter, exit, label, content, composer, changed, defaults)
}
