/*
 * Draws the setup screen's three bodies as Compose content: a padded spinner, the content model's
 * title and lines in a padded full-width column, and a fixed failure message. The functions share
 * no state and none calls another; each gets everything it draws from its parameters.
 */
package app.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.setup.state.SetupContentModel
import app.theme.AppTheme
import app.theme.AppTypography
import com.yahoo.launcher.R
import error.ErrorReason

/** The setup screen's bodies, one per SetupUiState. */
object SetupScreenKt {
    @JvmStatic
    fun LoadingContent(changed: Int, composer: Q.o) {
        // The large spacing pads the spinner on every side, which keeps it clear of the screen
        // edges.
        CircularProgressIndicator(Modifier.padding(AppTheme.dimens.spacingLarge))
    }

    /** The model's title and lines; while [isUpdating] a spinner follows them. */
    @JvmStatic
    fun SetupContent(model: SetupContentModel, isUpdating: Boolean, composer: Q.o, changed: Int, defaults: Int) {
        Column(Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.screenPadding)) {
            Text(model.title, color = AppTheme.colors.textPrimary, style = AppTypography.title)
            // Each line becomes its own Text in list order; an empty list leaves only the title.
            for (line in model.lines) {
                Text(line, color = AppTheme.colors.textSecondary, style = AppTypography.body)
            }
            if (isUpdating) {
                CircularProgressIndicator()
            }
        }
    }

    /** Only a recoverable reason is shown; an expected cancellation leaves the screen empty. */
    @JvmStatic
    fun FailureContent(reason: ErrorReason, composer: Q.o, changed: Int) {
        // The message is a fixed string resource, so the reason's details are never put on screen.
        if (reason.isRecoverable) {
            Text(stringResource(R.string.setup_failed), color = AppTheme.colors.textSecondary, style = AppTypography.body)
        }
    }
}
