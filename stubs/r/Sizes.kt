// Stand-in for Compose animation's size-transform data (package r): the animated content's z-index (v_2), the
// content sizes per target state (j_2, d.b reads one) and the transition's size transform (i, e holds it).
package r

/** The content's z-index, as a float state. */
class v_2(@JvmField val c: Q.d0_2)

/** The measured size state of each target state's content; b reads one. */
class TargetSizes : HashMap<Any?, Q.Y0_2<Any?>>() {
    fun b(key: Any?): Q.Y0_2<Any?>? = get(key)
}

/** AnimatedContentTransitionScope: d holds the content sizes. */
class j_2 {
    @JvmField val d = TargetSizes()
}

/** The content transform; e holds its SizeTransform (null when sizes are not animated). */
class i(@JvmField val e: Q.Y0_2<Any?>)
