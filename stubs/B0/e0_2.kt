// Stands in for the context menu's item builder (obfuscated name B0.e0_2): composes the menu's items.
package B0

fun interface e0_2 {
    fun invoke(composer: Q.o)
}
