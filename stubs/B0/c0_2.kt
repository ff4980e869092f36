// Stands in for the Compose compiler's lambda (obfuscated name B0.c0_2) that composes one lazy item: the item
// provider's content for index and key.
package B0

class c0_2(private val index: Int, private val itemProvider: C.y_2, private val key: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Q.o
        if (((changed as Int) and 3) == 2 && c.y()) {
            c.M()
        } else {
            itemProvider.g(index, key, c, 0)
        }
    }
}
