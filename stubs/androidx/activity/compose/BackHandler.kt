// Stand-in for activity-compose's BackHandler in source form: runs on the ambient composer as the compiled form
// (H3.b_2.c) does.
package androidx.activity.compose

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) =
    H3.b_2.c(enabled, onBack, androidx.compose.runtime.currentComposer, 0)
