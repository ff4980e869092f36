// Stands in for the dialog host's content lambda (obfuscated name N1.l_2): composes the dialog destination's content
// for its back stack entry under the entry's saved state.
package N1

class l_2(
    private val entry: navigation.NavBackStackEntry,
    private val navigator: navigation.DialogNavigator,
    private val saveableStateHolder: Z.c_2,
    private val disposedDialogs: a0.p_2,
    private val destination: navigation.DialogNavigator.Destination,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        composer as Q.o
        val content = destination.content as Function4<Any?, Any?, Any?, Any?, Any?>? ?: return
        saveableStateHolder.b(entry, { c: Any?, _: Any? -> content.invoke(null, entry, c, 0) }, composer, 0)
    }
}
