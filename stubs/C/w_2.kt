// Stands in for Compose's lazy-layout content-type lookup (obfuscated name): the content type of an item.
package C

fun interface w_2 {
    fun b(item: Any?): Any?
}
