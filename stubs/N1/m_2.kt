// Stands in for the dialog host's transition effect (obfuscated name N1.m_2, a suspend lambda): every dialog in
// transition whose content has left the composition, or that no longer shows, completes its transition.
package N1

class m_2(
    private val transitionInProgress: Q.Y0_2<*>,
    private val navigator: navigation.DialogNavigator,
    private val disposedDialogs: a0.p_2,
    private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        for (entry in transitionInProgress.value as Set<*>) {
            entry as navigation.NavBackStackEntry
            if (!navigator.b().e.value.contains(entry) || disposedDialogs.contains(entry)) {
                navigator.onTransitionComplete(entry)
            }
        }
        return Unit
    }
}
