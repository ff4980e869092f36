// Stand-in for Compose animation's AnimatedContent pieces under their obfuscated names (package r): the transition
// scope, the content transform, a state's content, the size modifier and the measure policy. Nothing is measured
// or drawn; each state's content is composed as it is asked for.
package r

/** AnimatedContentTransitionScopeImpl(transition, contentAlignment); d holds the content sizes per target state. */
class j_2(@JvmField val a: s.z0_2, @JvmField var b: c0.c_2) {
    @JvmField val d = TargetSizes()
}

/** The measured size state of each target state's content; b reads one. */
class TargetSizes : HashMap<Any?, Q.Y0_2<Any?>>() {
    fun b(key: Any?): Q.Y0_2<Any?>? = get(key)
}

/** ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex, sizeTransform) */
class v_2(@JvmField val a: Any?, @JvmField val b: Any?, targetContentZIndex: Float, @JvmField val d: animation2.O_2?) {
    /** The z-index, as a float state. */
    @JvmField val c = Q.d0_2(targetContentZIndex)
}

/** The content AnimatedContent composes for one state: [content] with the scope and that state. */
class c_2(
    private val transition: s.z0_2,
    private val state: Any?,
    private val transitionSpec: Function1<*, *>,
    private val scope: j_2,
    private val currentStates: Any?,
    private val content: Y.a_2,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        content.invoke(scope, state, composer, 0)
    }
}

/** SizeModifierElement: the content's size follows [animation] under [sizeTransform]; recorded, not measured. */
class i(scope: j_2, animation: s.DeferredAnimation, sizeTransform: Q.Y0_2<*>) :
    c0.Element("animateContentSize", scope, animation, sizeTransform) {
    /** The size transform's state (null when sizes are not animated). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val e = sizeTransform as Q.Y0_2<Any?>
}

/** AnimatedContentMeasurePolicy(rootScope): children stacked at the scope's alignment. */
class e_2(@JvmField val a: j_2)
