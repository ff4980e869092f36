// Stands in for Hilt's EntryPoints.get on a component under a made-up name: a component is its own
// entry point. The merged class also holds a grid screen's content composable (drawing nothing here).
package utils

object CoroutineUtils {
    @JvmStatic
    fun getEntryPoint(component: Any, entryPoint: Class<*>): Any = component

    /** A grid screen's content (row and column counts, modifier, enabled), in compiled form: its node only. */
    @JvmStatic
    fun screenContent(rowCount: Int, columnCount: Int, modifier: ui.Modifier2?, enabled: Boolean,
                      composer: app.ui.lambda.Composer, changed: Int) {
        composer.W()
        composer.p(true)
    }
}
