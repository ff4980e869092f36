/*
 * Serializer for a base class whose descriptor comes from a holder built with C6.i(3, this) and is
 * cast to G8.g_2 on every read.
 */
package app.serialization

class PolymorphicSerializer(override val baseClass: r8.c_2) : I8.b_2() {

    val annotations = kotlin.collections.K_2.d

    // Descriptor is built once, on first access.
    val lazyDescriptor = Y7.k_2.a(Y7.l_2.PUBLICATION, C6.i(3, this))

    override val descriptor: G8.g_2
        get() = lazyDescriptor.value as G8.g_2

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
