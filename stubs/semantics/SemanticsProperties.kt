// Stands in for Compose's SemanticsProperties under a made-up package: the property keys read here.
package semantics

object SemanticsProperties {
    @JvmField val IgnoredNode = SemanticsPropertyKey("IgnoredNode")
    @JvmField val ScrollRange = SemanticsPropertyKey("ScrollAxisRange")
}
