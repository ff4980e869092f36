// Stand-in for Compose foundation's lazy list scope in its compiled form (obfuscated package A): item() adds a
// composable item (a Function3 of item scope, composer and flags) to the list the scope collects.
package A

/** LazyListScope, as the compiled callers name it; item$default is K. */
interface i {
    companion object {
        /** item(scope, key, content, defaults mask) */
        @JvmStatic fun K(scope: Any?, key: Any?, content: Any?, mask: Int) {
            val list = scope as androidx.compose.foundation.lazy.LazyListScope
            list.item(key) { Q.invokeComposable(content, androidx.compose.runtime.currentComposer, this) }
        }
    }
}

/** LazyItemScopeImpl: the item scope every item of a lazy list is composed in. */
open class c_2 : androidx.compose.foundation.lazy.LazyItemScope
