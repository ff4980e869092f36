// Stands in for Compose's subcompose slot set (obfuscated name): the reusable slot ids (d).
package y0

class c0_2 {
    @JvmField
    val d: MutableSet<Any?> = LinkedHashSet()
}
