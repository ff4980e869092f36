/*
 * Sets one permission's flag in the previous state, passes every key now true to
 * viewModel.onChange, and returns the new state; e.g. {A=true, B=false} with B granted reports [A,
 * B].
 */
package app.onboarding3

class PermissionStateReducer(
    private val viewModel: OnboardingViewModel,
    private val permission: AppSelection,
    private val granted: Boolean,
) :
    (Any?) -> Any? {
    override fun invoke(viewState: Any?): Any? {
        val previousState = viewState as OnboardingPermissionsViewState
        val newPermissions = previousState.permissionStates.toMutableMap().also {
            it[permission] = granted
        }.toMap()
        viewModel.onChange(newPermissions.filter { it.value }.keys.toList())
        return OnboardingPermissionsViewState(newPermissions)
    }
}
