/*
 * Resolver that always yields Size2.ZERO and holds no state, so any two instances are equal and
 * share the hash and text of that constant.
 */
package size

internal class RealSizeResolver() : AppComponent {
    override suspend fun resolve(): Size2 {
        return Size2.ZERO
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSizeResolver) return false
        return Size2.ZERO == Size2.ZERO
    }

    override fun hashCode(): Int {
        return Size2.ZERO.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=${Size2.ZERO})"
    }
}
