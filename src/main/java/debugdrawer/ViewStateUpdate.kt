package debugdrawer

import app.navigation.AppViewState

/**
 * Reducer of the launcher's [AppViewState], picked by [kind]: 1 sets whether onboarding is done,
 * 2 whether this app is the default home.
 */
class ViewStateUpdate(private val kind: Int, private val value: Boolean) : (Any?) -> Any? {
    override fun invoke(viewState: Any?): Any? {
        val state = viewState as AppViewState
        return when (kind) {
            1 -> state.copy(isOnboarded = value)
            2 -> state.copy(isAppSetAsDefaultLauncher = value)
            else -> throw IllegalStateException("No update for kind $kind")
        }
    }
}
