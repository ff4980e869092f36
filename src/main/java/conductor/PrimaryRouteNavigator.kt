package conductor

import app.navigation.routes.MainGraph
import app.navigation.routes.Screen

/** Onboarded: the host starts on the main graph. */
class PrimaryRouteNavigator : RouteNavigator {
    override val startRoute: Screen = MainGraph()
}
