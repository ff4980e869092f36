package app.navigation

import java.io.Serializable

/**
 * App-level view state held by [LauncherViewModel.uiState]. [isOnboarded] starts as null;
 * [isAppSetAsDefaultLauncher] is set when [LauncherViewModel] is created.
 */
data class AppViewState(
    val isOnboarded: Boolean?,
    val isAppSetAsDefaultLauncher: Boolean
) : Serializable
