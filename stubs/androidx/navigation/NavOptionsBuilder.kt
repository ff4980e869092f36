// Stands in for androidx.navigation's NavOptionsBuilder as of navigation 2.8 (popUpTo a route object,
// which the served 2.7.7 lacks): collects the options of one navigate call.
package androidx.navigation

class NavOptionsBuilder {
    var launchSingleTop = false
    var popUpToRoute: Any? = null
        private set
    var popUpToInclusive = false
        private set
    var popUpToSaveState = false
        private set

    fun <T : Any> popUpTo(route: T, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        popUpToInclusive = builder.inclusive
        popUpToSaveState = builder.saveState
    }
}

class PopUpToBuilder {
    var inclusive = false
    var saveState = false
}
