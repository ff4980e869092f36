// Stands in for Compose foundation's bring-into-view parents (obfuscated package E): a_2 is a parent that scrolls
// a child's rect into view, i.D the traverse key its nodes share, j_2 the view's own parent used when no node
// answers. The stand-in lays nothing out, so the view's parent has nothing to scroll.
package E

/** BringIntoViewParent */
interface a_2 {
    suspend fun E(childCoordinates: y0.q_2, boundsProvider: Function0<Any?>)
}

/** The traverse key of the bring-into-view parent nodes. */
object i {
    @JvmField val D: Any = "androidx.compose.foundation.relocation.BringIntoViewParent"
}

/** The view-backed default parent (AndroidBringIntoViewParent) of [node]. */
class j_2(@JvmField val node: A0.n_2) : a_2 {
    override suspend fun E(childCoordinates: y0.q_2, boundsProvider: Function0<Any?>) {}
}
