// Stands in for androidx.navigation's type-safe graph building under a made-up package (also reached as M1.M_2,
// N1.i and N1.j_2): a route class names a destination (its serial name is the route, its properties the
// arguments, the hash of its serializer the id), builders collect destinations into a graph, and the Compose
// navigator's destinations carry the composable content a host shows.
package navigation

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

/**
 * A route class's serializer: the library's lookup, or, for route objects written in Java (whose serializer()
 * returns the route package's own KSerializer type, which the library's lookup does not accept), their
 * INSTANCE's or declared companion's serializer().
 */
@Suppress("UNCHECKED_CAST")
internal fun routeSerializer(routeClass: KClass<*>): KSerializer<Any?> {
    val type = routeClass.java
    runCatching { return kotlinx.serialization.serializer(type) as KSerializer<Any?> }
    val holder = runCatching { type.getDeclaredField("INSTANCE").get(null) }.getOrNull()
        ?: runCatching { type.getDeclaredField("Companion").get(null) }.getOrNull()
    val method = holder?.javaClass?.methods?.firstOrNull {
        it.name == "serializer" && it.parameterCount == 0 && KSerializer::class.java.isAssignableFrom(it.returnType)
    }
    return method?.invoke(holder) as? KSerializer<Any?>
        ?: throw SerializationException("Serializer for class '${type.simpleName}' is not found.")
}

/** The route pattern and id of a type-safe route class, and its arguments, given to [destination]. */
internal fun applyRoute(destination: NavDestination, routeClass: KClass<*>, typeMap: Map<*, *> = emptyMap<Any, Any>()) {
    val serializer = routeSerializer(routeClass)
    val descriptor = serializer.descriptor
    val names = (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }
    destination.id = routes.RouteSerializerUtils.generateHashCode(serializer)
    destination.route = if (names.isEmpty()) descriptor.serialName
        else descriptor.serialName + "?" + names.joinToString("&") { "$it={$it}" }
    for (i in names.indices) {
        val element = descriptor.getElementDescriptor(i)
        // A property whose type the type map names is parsed and stored through that map's NavType.
        val type = typeMap.entries.firstOrNull { kotlinx.serialization.serializer(it.key as kotlin.reflect.KType).descriptor.serialName == element.serialName }?.value
        @Suppress("UNCHECKED_CAST")
        destination.addArgument(names[i], NavArgument(type as androidx.navigation.NavType<Any?>?, element.isNullable, null))
    }
}

/** Builds one destination (obfuscated NavDestinationBuilder). */
abstract class NavDestinationBuilder {
    @JvmField val deepLinks = ArrayList<NavDeepLink>()
    /** deepLink(navDeepLink) */
    fun b(deepLink: NavDeepLink) { deepLinks += deepLink }
    abstract fun build(): NavDestination
}

/** Collects the destinations of one graph (obfuscated M1.M_2); g is the navigator provider. */
open class NavGraphBuilder(
    @JvmField val g: NavigatorProvider,
    private val startDestination: Any,
    private val routeClass: KClass<*>?,
) {
    private val destinations = ArrayList<NavDestination>()

    /** destination(builder) */
    fun l(builder: NavDestinationBuilder) { destinations += builder.build() }

    fun addDestination(destination: NavDestination) { destinations += destination }

    /** destination(builder), under its other name */
    fun addDestination(builder: NavDestinationBuilder) = l(builder)

    /** The navigator provider, under its other name */
    val navigatorProvider: NavigatorProvider get() = g

    fun build(): NavGraph {
        val graph = NavGraph()
        if (routeClass != null) applyRoute(graph, routeClass)
        for (destination in destinations) graph.addDestination(destination)
        graph.startDestinationRoute = startDestination
        graph.startDestinationId = routes.RouteSerializerUtils.generateHashCode(routeSerializer(startDestination::class))
        return graph
    }
}

/** A navigator (obfuscated M1.c0_2): what shows one kind of destination. */
abstract class Navigator

/** The navigator of composable destinations (obfuscated N1.i). */
class ComposeNavigator : Navigator() {
    /** A composable destination: [content] is (AnimatedContentScope, NavBackStackEntry, composer, changed). */
    class Destination(@JvmField val navigator: ComposeNavigator, @JvmField val content: Function4<*, *, *, *, *>) :
        NavDestination("composable") {
        /** The enter, exit, pop-enter and pop-exit transition factories (may be null). */
        @JvmField var enterTransition: Any? = null
        @JvmField var exitTransition: Any? = null
        @JvmField var popEnterTransition: Any? = null
        @JvmField var popExitTransition: Any? = null
    }
}

/** The navigator of dialog destinations (obfuscated N1.p_2). */
class DialogNavigator : Navigator() {
    private val navigatorState = DialogNavigatorState()

    /** The navigator's state: its dialogs on the back stack and those in transition. */
    fun b(): DialogNavigatorState = navigatorState

    /** Shows [entry] as the topmost dialog. */
    fun navigate(entry: NavBackStackEntry) {
        navigatorState.e.value = navigatorState.e.value + entry
    }

    /** Dismisses [entry] and every dialog above it. */
    fun popBackStack(entry: NavBackStackEntry) {
        val stack = navigatorState.e.value
        val index = stack.indexOf(entry)
        if (index >= 0) navigatorState.e.value = stack.subList(0, index)
    }

    /** A transition of [entry] has ended: it leaves the transitioning set. */
    fun onTransitionComplete(entry: NavBackStackEntry) {
        navigatorState.f.value = navigatorState.f.value - entry
    }

    /** A dialog destination (obfuscated N1.o): x is its DialogProperties, content its composable. */
    class Destination(@JvmField val x: Any?, @JvmField val content: Function4<*, *, *, *, *>?) : NavDestination("dialog")
}

/** NavigatorState: e is the back stack, f the entries whose transition is in progress. */
class DialogNavigatorState {
    @JvmField val e = kotlinx.coroutines.flow.MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    @JvmField val f = kotlinx.coroutines.flow.MutableStateFlow<Set<NavBackStackEntry>>(emptySet())
}

/** composable<T>(typeMap, deepLinks, transitions, content) (obfuscated N1.j_2); i..l are the transitions. */
class ComposeNavigatorDestinationBuilder(
    private val navigator: ComposeNavigator,
    private val routeClass: KClass<*>,
    private val typeMap: Map<*, *>,
    private val content: Function4<*, *, *, *, *>,
) : NavDestinationBuilder() {
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    /** The four transitions under their own names. */
    var enterTransition: Any? get() = i; set(value) { i = value }
    var exitTransition: Any? get() = j; set(value) { j = value }
    var popEnterTransition: Any? get() = k; set(value) { k = value }
    var popExitTransition: Any? get() = l; set(value) { l = value }

    fun addDeepLink(deepLink: NavDeepLink) = b(deepLink)

    override fun build(): NavDestination = ComposeNavigator.Destination(navigator, content).also {
        applyRoute(it, routeClass, typeMap)
        for (deepLink in deepLinks) it.addDeepLink(deepLink)
        it.enterTransition = i
        it.exitTransition = j
        it.popEnterTransition = k
        it.popExitTransition = l
    }
}

/** A NavHostController for [context] with the Compose and dialog navigators (rememberNavController's factory). */
fun createNavController(context: android.content.Context): NavController = NavController(context).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
