// Stands in for the Kotlin library's Result.Failure (obfuscated name Y7.p_2): a failed result holding its exception.
package Y7

class p_2(@JvmField val d: Throwable) : java.io.Serializable {
    override fun equals(other: Any?): Boolean = other is p_2 && d == other.d
    override fun hashCode(): Int = d.hashCode()
    override fun toString(): String = "Failure($d)"
}
