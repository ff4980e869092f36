// Stands in for Compose's SemanticsConfiguration under a made-up package: a node's semantics
// properties by key.
package semantics

class SemanticsConfiguration {
    @JvmField val props: MutableMap<Any, Any?> = LinkedHashMap()
}
