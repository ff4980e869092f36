// Stands in for androidx.navigation's NavOptionsBuilder under a made-up package: the DSL a
// navigate call fills in (single top, restore state, popUpTo by id or route object).
package navigation

class NavOptionsBuilder {
    @JvmField val builder = NavOptionsSpec()
    @JvmField var launchSingleTop = false
    @JvmField var restoreState = false
    @JvmField var popUpToId = -1
    @JvmField var popUpToRouteObject: Any? = null
    @JvmField var inclusive = false
    @JvmField var saveState = false
}
