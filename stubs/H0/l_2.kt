// Stands in for Compose UI's semantics modifier (obfuscated name H0.l_2): a(modifier, mergeDescendants, properties)
// appends a semantics element carrying its properties block.
package H0

object l_2 {
    @JvmStatic fun a(modifier: c0.o, mergeDescendants: Boolean, properties: Function1<*, *>): c0.o =
        modifier.e(c0.Element("semantics", mergeDescendants, properties))
}
