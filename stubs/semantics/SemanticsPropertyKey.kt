// Stands in for Compose's SemanticsPropertyKey under a made-up package: names one semantics property.
package semantics

class SemanticsPropertyKey(@JvmField val name: String) {
    override fun toString(): String = "SemanticsPropertyKey: $name"
}
