// Stand-in for the launcher's small layout composables under the made-up names widgets.ComposeLayout and
// widgets.AnalyticsLogger, in compiled form (composer and changed flags last). The stand-in renderer draws nothing:
// each opens its node and composes its content.
package widgets

object ComposeLayout {
    /** An icon button: [size] and [padding] around its icon [content]. */
    @JvmStatic fun iconButton(size: Int, padding: Int, modifier: ui.Modifier2?, content: content.ComposableContent?,
                              composer: app.ui.lambda.Composer, changed: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }
}

object AnalyticsLogger {
    /** A column layout (its pair, first and second index, weight, modifier) holding [content]. */
    @JvmStatic fun columnLayout(pair: Pair<*, *>?, first: Int, second: Int, weight: Float, modifier: ui.Modifier2?,
                                content: content.ComposableContent?, composer: app.ui.lambda.Composer, changed: Int, flags: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }
}
