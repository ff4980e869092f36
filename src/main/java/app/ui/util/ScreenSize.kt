package app.ui.util

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** The screen height in pixels, from the configuration [local] provides. */
@Composable
fun screenHeightOf(local: Q.CompositionLocal<Configuration>): Float =
    local.current.screenHeightDp * LocalDensity.current.density
