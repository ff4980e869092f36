package debugdrawer

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The debug drawer over its view model from the DI graph: whether onboarding is done and the answers to the
 * default-launcher and contacts-permission prompts.
 */
@Composable
fun DebugDrawer() {
    val viewState = hiltViewModel<DebugDrawerViewModel>().state.state.collectAsState().value
    Column {
        Text("Onboarded: ${viewState.isOnboarded}")
        Text("Default launcher asked: ${viewState.defaultLauncherRequested}")
        Text("Contacts permission asked: ${viewState.contactsPermissionRequest}")
    }
}
