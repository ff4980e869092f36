// Stand-in for an R8-merged helper class (Q4.a_2) of the Kotlin library: Duration construction. Other members
// belong to whoever needs them.
package Q4

import kotlin.time.Duration
import kotlin.time.toDuration

object a_2 {
    /** Long.toDuration(unit) */
    @JvmStatic fun Z(value: Long, unit: t8.f_2): Duration = value.toDuration(unit)

    /** A loading skeleton block (modifier, corner radius, composer, changed, defaults): a node. */
    @JvmStatic fun b(modifier: c0.o, cornerRadius: Float, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        composer.p(true)
    }
}
