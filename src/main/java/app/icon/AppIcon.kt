package app.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** Where an icon is shown; it picks nothing but the place the icon is reported from. */
enum class IconSource { OTHER }

/** The launcher icon of the app [packageName], or nothing when the app is not installed. */
@Composable
fun AppIcon(packageName: String, source: IconSource) {
    val context = LocalContext.current
    val icon = remember(packageName) {
        runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()
    }
    if (icon != null) {
        Image(painter = icon, contentDescription = null, modifier = Modifier.fillMaxSize())
    }
}
