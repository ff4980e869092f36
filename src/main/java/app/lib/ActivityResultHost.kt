package app.lib

import androidx.activity.ComponentActivity

/**
 * An activity that starts others for their results on behalf of a view model.
 */
abstract class ActivityResultHost : ComponentActivity()
