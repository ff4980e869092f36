package app.confirm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import app.animation.transition.ActionLambda
import app.dialogs.DialogHost
import app.window.DialogOptions

/**
 * The confirm dialog (compiled form, composer and flag words passed by hand): a title, a message, a
 * cancel button that dismisses and a confirm button. A tap outside or back dismisses too.
 */
object ConfirmDialogs {
    @JvmStatic
    fun confirm(
        title: String?,
        message: String,
        onDismiss: Function0<*>,
        onConfirm: Function0<*>,
        composer: Q.o,
        changed: Int
    ) {
        composer.U(-1730563702)
        DialogHost.dialog(
            onDismiss,
            DialogOptions(true, true, true),
            Y.b_2.b(-1205389155, ConfirmContent(title, message, onDismiss, onConfirm), composer),
            composer,
            0
        )
        val scope = composer.r()
        if (scope != null) {
            scope.d = ActionLambda(title, message, onDismiss, onConfirm, changed)
        }
    }
}

/** The dialog's content: title and message above the two buttons. */
private class ConfirmContent(
    private val title: String?,
    private val message: String,
    private val onDismiss: Function0<*>,
    private val onConfirm: Function0<*>
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        Column {
            if (title != null) Text(title)
            Text(message)
            Row {
                TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = { onConfirm() }) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}
