// Stand-in for Compose UI's resource readers (androidx.compose.ui.res): strings come from the composition's context;
// a painter resource is the drawable id it names.
package androidx.compose.ui.res

import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

/** The painter for a drawable resource (its id; nothing is drawn). */
data class ResourcePainter(val id: Int)

fun painterResource(id: Int): ResourcePainter = ResourcePainter(id)
