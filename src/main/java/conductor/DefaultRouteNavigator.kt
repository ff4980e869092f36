package conductor

import app.navigation.routes.OnboardingGraph
import app.navigation.routes.Screen

/** Not yet onboarded: the host starts on the onboarding graph. */
class DefaultRouteNavigator : RouteNavigator {
    override val startRoute: Screen = OnboardingGraph()
}
