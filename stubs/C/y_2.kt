// Stands in for Compose's LazyLayoutItemProvider (obfuscated name C.y_2): composes the item at an index under its key.
package C

interface y_2 {
    fun g(index: Int, key: Any?, composer: Q.o, changed: Int)
}
