// Stands in for androidx.navigation's NavController/NavHostController and NavBackStackEntry under a made-up
// package (also reached as M1.P_2, M1.n_2 and navigation.StateHolder): a back stack of entries over a graph,
// navigated by destination or route and popped; the current entry is held in a state the composition reads.
package navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** One destination on the back stack (obfuscated M1.n_2): e is the destination, b() its arguments. */
class NavBackStackEntry(
    @JvmField val e: NavDestination,
    private val arguments: Bundle?,
    private val host: HasDefaultViewModelProviderFactory?,
) : ViewModelStoreOwner, LifecycleOwner, HasDefaultViewModelProviderFactory {
    private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    /** The lifecycle as the compiled dialog host reads it. */
    @JvmField val v = EntryLifecycle(registry)
    override val viewModelStore = ViewModelStore()
    override val lifecycle: Lifecycle get() = registry
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = host?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory()
    override val defaultViewModelCreationExtras: CreationExtras
        get() = host?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    val destination get() = e
    fun b(): Bundle? = arguments

    /** Leaves the back stack: its view models are cleared. */
    fun destroy() {
        registry.currentState = Lifecycle.State.DESTROYED
        viewModelStore.clear()
    }
}

/** An entry's lifecycle as the compiled dialog host reads it: c is its current state. */
class EntryLifecycle(@JvmField val registry: LifecycleRegistry) {
    val c: EntryState get() = EntryState(registry.currentState)
}

/** A lifecycle state: a(state) tells whether it is at least [state]. */
class EntryState(@JvmField val state: Lifecycle.State) {
    fun a(other: Lifecycle.State): Boolean = state.isAtLeast(other)
}

/** The navigators by class (obfuscated NavigatorProvider): b(Class) is getNavigator. */
class NavigatorProvider {
    private val navigators = LinkedHashMap<Class<*>, Any>()
    fun addNavigator(navigator: Any) { navigators[navigator.javaClass] = navigator }
    fun getNavigator(navigatorClass: Class<*>): Any = b(navigatorClass)
    fun b(navigatorClass: Class<*>): Any =
        navigators[navigatorClass] ?: throw IllegalStateException("Could not find Navigator with name \"${navigatorClass.simpleName}\"")
}

open class NavController(@JvmField val context: Context) {
    @JvmField val backQueue = ArrayList<NavBackStackEntry>()
    @JvmField val navigatorProvider = NavigatorProvider()
    /** The entry on top, as state, so that the host's content reruns when it changes. */
    @JvmField val currentEntryState: Q.SnapshotState<NavBackStackEntry?> = Q.d_2.I(null)
    var graphOrNull: NavGraph? = null
        private set
    /** Whether the launching activity's deep link was handled (the stand-in handles none). */
    var deepLinkHandled = false
    /** Route objects left by [restoreState], navigated to once a graph is set. */
    private var pendingRoutes: List<String>? = null

    val activity: Activity?
        get() {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }

    val currentBackStackEntry: NavBackStackEntry? get() = backQueue.lastOrNull()

    fun graph(): NavGraph = graphOrNull ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

    fun currentDestination(): NavDestination? = backQueue.lastOrNull()?.e

    /** The number of entries that are not graphs. */
    fun destinationCountOnBackStack(): Int = backQueue.count { it.e !is NavGraph }

    /** The graph the top of [queue] sits in (or the root graph when it is empty). */
    fun topGraph(queue: List<NavBackStackEntry>): NavGraph {
        val top = queue.lastOrNull()?.e ?: return graph()
        return top as? NavGraph ?: top.parent ?: graph()
    }

    /** Sets the graph and, on an empty back stack, goes to its start destination (or the restored routes). */
    fun setGraph(graph: NavGraph, startArgs: Bundle?) {
        if (graphOrNull === graph) return
        // A graph with another start (the host's start route changed) replaces the back stack, as the library's does.
        if (graphOrNull != null && graphOrNull?.startDestinationId != graph.startDestinationId) {
            while (backQueue.isNotEmpty()) backQueue.removeAt(backQueue.size - 1).destroy()
        }
        graphOrNull = graph
        if (backQueue.isNotEmpty()) return
        val restored = pendingRoutes
        pendingRoutes = null
        if (restored != null && restored.isNotEmpty()) {
            for (route in restored) {
                val match = graph.matchRoute(route, true, graph) ?: continue
                navigate(match.destination, match.matchingArgs, null)
            }
            if (backQueue.isNotEmpty()) return
        }
        val start = NavGraph.findStartDestination(graph)
        navigate(start, start.addInDefaultArgs(startArgs), null)
    }

    /** The route string of a type-safe route object: its serial name, with its non-null properties as query. */
    fun routeOf(route: Any): String {
        val serializer = routeSerializer(route::class)
        val name = serializer.descriptor.serialName
        val fields = Json.encodeToJsonElement(serializer, route) as? JsonObject ?: return name
        val query = fields.entries.filter { it.value !is JsonNull }.joinToString("&") { (key, value) ->
            key + "=" + android.net.Uri.encode(if (value is JsonPrimitive) value.content else value.toString())
        }
        return if (query.isEmpty()) name else "$name?$query"
    }

    /** Pushes [destination] with [args]; [options] may first pop up to a destination and ask for single top. */
    fun navigate(destination: NavDestination, args: Bundle?, options: NavOptions?) {
        if (options != null && options.popUpToId != -1) popUpTo(options.popUpToId, options.popUpToInclusive)
        val top = backQueue.lastOrNull()
        if (options != null && options.singleTop && top != null && top.e.id == destination.id) {
            backQueue[backQueue.size - 1] = NavBackStackEntry(destination, args, activity as? HasDefaultViewModelProviderFactory)
            top.destroy()
        } else {
            // The graphs that hold the destination go on the stack first, outermost first.
            val parents = generateSequence(destination.parent) { it.parent }.toList().asReversed()
            for (parentGraph in parents) {
                if (backQueue.none { it.e === parentGraph }) backQueue += NavBackStackEntry(parentGraph, null, null)
            }
            backQueue += NavBackStackEntry(destination, args, activity as? HasDefaultViewModelProviderFactory)
        }
        currentEntryState.value = backQueue.lastOrNull()
    }

    /** Pops the top destination, and the graphs left on top without one; false when nothing was popped. */
    fun popBackStack(): Boolean {
        val index = backQueue.indexOfLast { it.e !is NavGraph }
        if (index < 0) return false
        while (backQueue.size > index) backQueue.removeAt(backQueue.size - 1).destroy()
        while (backQueue.isNotEmpty() && backQueue.last().e is NavGraph) backQueue.removeAt(backQueue.size - 1).destroy()
        currentEntryState.value = backQueue.lastOrNull()
        return true
    }

    private fun popUpTo(destinationId: Int, inclusive: Boolean) {
        val index = backQueue.indexOfLast { it.e.id == destinationId }
        if (index < 0) return
        val keep = if (inclusive) index else index + 1
        while (backQueue.size > keep) backQueue.removeAt(backQueue.size - 1).destroy()
    }

    /** The back stack's routes, for the saver. */
    fun saveState(): Bundle? {
        val routes = backQueue.filter { it.e !is NavGraph }.mapNotNull { it.e.route }
        if (routes.isEmpty()) return null
        return Bundle().apply { putStringArrayList("android-support-nav:controller:backStack", ArrayList(routes)) }
    }

    fun restoreState(state: Bundle?) {
        pendingRoutes = state?.getStringArrayList("android-support-nav:controller:backStack")
    }

    companion object {
        /** The destination of [destinationId]: in [graph] (its children too when [searchChildren]). */
        @JvmStatic fun findDestination(destinationId: Int, graph: NavGraph, current: NavDestination?, searchChildren: Boolean): NavDestination? {
            if (graph.id == destinationId) return graph
            val start = current ?: graph
            val currentGraph = start as? NavGraph ?: start.parent ?: graph
            return currentGraph.findNode(destinationId, true) ?: if (searchChildren) graph.findNode(destinationId, false) else null
        }
    }
}

typealias StateHolder = NavController
