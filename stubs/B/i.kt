// Stands in for an R8-merged composable item lambda (B.i) of the lazy grid: kind 4 draws the app drawer's line
// between the top apps and the installed apps (AppDrawerSingletons.topAppsTitle) as a grid item.
package B

class i(private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        4 -> app.desktop.home.AppDrawerSingletons.topAppsTitle.invoke(itemScope as androidx.compose.foundation.lazy.LazyItemScope)
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
