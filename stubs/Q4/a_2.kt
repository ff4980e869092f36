// Stand-in for an R8-merged helper class (Q4.a_2) of the Kotlin library: Duration construction. Other members
// belong to whoever needs them.
package Q4

import kotlin.time.Duration
import kotlin.time.toDuration

object a_2 {
    /** Long.toDuration(unit) */
    @JvmStatic fun Z(value: Long, unit: t8.f_2): Duration = value.toDuration(unit)
}
