// Stands in for a composable that takes only a callback, under the made-up name the decompiled Java callers use
// (widget.AnalyticsLogger.render), in compiled form: a node.
package widget

object AnalyticsLogger {
    @JvmStatic fun render(onEvent: Function1<*, *>?, composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }
}
