/*
 * Creates four shared caches when the companion is initialised, choosing one of two
 * implementations for each by the flag I8.m_2.a.
 */
package app.serialization

import com.google.android.gms.internal.measurement.O1_2

abstract class SerializerCaches {
    companion object {
        @JvmField
        val typeCache: I8.p0_2 = when (I8.m_2.a) {
            true -> P2.e_2(A7.e_2(3))
            else -> W5.j_2(A7.e_2(3))
        }

        @JvmField
        val nullableSerializerCache: I8.p0_2 = when (I8.m_2.a) {
            true -> {
                P2.e_2(A7.e_2(4))
            }
            else -> {
                W5.j_2(A7.e_2(4))
            }
        }

        /**
         * Both serializer caches take an ElementFoldFunction: kind 0 returns whatever B builds,
         * and kind 1 passes a non-null result through O4.a_2.Y.
         */
        @JvmField
        val serializerCache: I8.e0_2 = when (I8.m_2.a) {
            true -> W5.c_2(ElementFoldFunction(0))
            else -> O1_2(ElementFoldFunction(0))
        }

        @JvmField
        val nullableTypeCache: I8.e0_2 = when (I8.m_2.a) {
            true -> W5.c_2(ElementFoldFunction(1))
            else -> {
                O1_2(ElementFoldFunction(1))
            }
        }
    }
}
