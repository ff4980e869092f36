/*
 * Immutable holder that groups an alignment, a size function, an animation spec and a clip flag.
 */
package animation2

import c0.c_2
import s.D_2

data class ChangeSize(
    val alignment: c_2,
    val size: (Any?) -> Any?,
    val animationSpec: D_2<*>,
    val clip: Boolean,
)
