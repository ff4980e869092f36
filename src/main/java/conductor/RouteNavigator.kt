package conductor

import app.navigation.routes.Screen

/**
 * Picks the graph the navigation host starts on, as the navigation screen chooses by the onboarded
 * flag.
 */
interface RouteNavigator {
    val startRoute: Screen
}
