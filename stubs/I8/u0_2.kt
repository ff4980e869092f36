// Stands in for kotlinx.serialization's TripleSerializer under its shrunk name (I8.u0_2): a, b and c serialize the
// three values; the work hands on to the real TripleSerializer.
package I8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.TripleSerializer

class u0_2(
    @JvmField val a: KSerializer<Any?>,
    @JvmField val b: KSerializer<Any?>,
    @JvmField val c: KSerializer<Any?>,
) : KSerializer<Triple<Any?, Any?, Any?>> by TripleSerializer(a, b, c)
