// Stands in for androidx.navigation's navOptions { } under a made-up name: runs the options block on a
// NavOptionsBuilder and builds the NavOptions a navigate call takes (a popUpTo route object is the
// destination whose id is the hash of the route's serializer).
package navoptions

import androidx.navigation.NavOptionsBuilder
import navigation.NavOptions

object NavOptionsFactory {
    @JvmStatic
    fun create(optionsBuilder: Function1<*, *>): NavOptions {
        val builder = NavOptionsBuilder()
        @Suppress("UNCHECKED_CAST")
        (optionsBuilder as Function1<NavOptionsBuilder, Any?>).invoke(builder)
        val popUpTo = builder.popUpToRoute
        val popUpToId = if (popUpTo == null) -1
            else routes.RouteSerializerUtils.generateHashCode(navigation.routeSerializer(popUpTo::class))
        return NavOptions(builder.launchSingleTop, false, popUpToId, builder.popUpToInclusive, builder.popUpToSaveState, -1, -1)
            .also { it.popUpToRouteObject = popUpTo }
    }
}
