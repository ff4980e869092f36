package app.setup.state

import error.ErrorReason

/** What the setup screen shows: a spinner, its content (also while an update runs), or why it failed. */
sealed interface SetupUiState

data object Loading : SetupUiState

data object Content : SetupUiState

/** The content stays on screen while an update of it runs. */
data object ContentUpdating : SetupUiState

data class Failure(val reason: ErrorReason) : SetupUiState

/** The setup screen's content: its title and the lines below it. */
data class SetupContentModel(val title: String, val lines: List<String>)
