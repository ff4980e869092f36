// Stands in for Compose's SemanticsActions under a made-up package: the action keys read here.
package semantics

object SemanticsActions {
    @JvmField val ScrollBy = SemanticsPropertyKey("ScrollBy")
}
