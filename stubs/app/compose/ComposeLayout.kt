// Stands in for navigation-compose's NavGraphBuilder.navigation<T>(startDestination, typeMap, deepLinks, builder)
// under a made-up name: a nested graph for the route class, built from its own builder.
package app.compose

import kotlin.reflect.KClass

object ComposeLayout {
    @JvmStatic
    fun navigation(
        parent: navigation.NavGraphBuilder,
        startDestination: Any,
        route: KClass<*>,
        typeMap: Map<kotlin.reflect.KType, Any?>,
        deepLinks: List<navigation.NavDeepLink>,
        builder: Function1<*, *>,
    ) {
        val nested = navigation.NavGraphBuilder(parent.g, startDestination, route)
        @Suppress("UNCHECKED_CAST")
        (builder as Function1<Any?, Any?>).invoke(nested)
        val graph = nested.build()
        for (deepLink in deepLinks) graph.addDeepLink(deepLink)
        parent.addDestination(graph)
    }
}
