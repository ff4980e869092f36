// Stand-in for Compose foundation's lazy list scope in its compiled form (obfuscated package A): item() adds a
// composable item (a Function3 of item scope, composer and flags) to the list the scope collects.
package A

/** LazyListScope, as the compiled callers name it; item$default is K. */
interface i {
    /** headerIndexes: the indexes of the sticky headers added so far (null before the first) */
    var c: MutableList<Int>?
    /** the item intervals added so far */
    val b: Intervals
    /** item(key, contentType, content) */
    fun J(key: Any?, contentType: Any?, content: Any?) = K(this, key, content, 0)

    companion object {
        /** item(scope, key, content, defaults mask) */
        @JvmStatic fun K(scope: Any?, key: Any?, content: Any?, mask: Int) {
            val list = scope as androidx.compose.foundation.lazy.LazyListScope
            list.item(key) { Q.invokeComposable(content, androidx.compose.runtime.currentComposer, this) }
        }
    }
}

/** The intervals of a lazy list scope; e is their count (the index the next item gets). */
class Intervals(private val items: List<*>) {
    val e: Int get() = items.size
}

/** LazyItemScopeImpl: the item scope every item of a lazy list is composed in; a and b the parent's max width and height. */
open class c_2 : androidx.compose.foundation.lazy.LazyItemScope {
    @JvmField var a: Q.IntState? = null
    @JvmField var b: Q.IntState? = null
}
