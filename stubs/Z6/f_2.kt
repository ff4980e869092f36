// Stands in for an R8-merged item content lambda (obfuscated name Z6.f_2: an item, a callback, the view model and a
// kind) in compiled form: it runs SearchScreenLambda's content of the same kind on the given scope.
package Z6

import app.contacts.search.SearchScreenLambda

class f_2(private val item: Any?, private val onUserInteraction: Function0<*>, private val viewModel: Any?, private val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (SearchScreenLambda(item, onUserInteraction, viewModel, kind) as z.c0_2.() -> Unit).invoke(scope as? z.c0_2 ?: z.c0_2.a)
    }
}
