// Stands in for androidx.navigation's NavController/NavHostController and NavBackStackEntry under a made-up
// package (also reached as M1.P_2, M1.n_2 and navigation.StateHolder): a back stack of entries over a graph,
// navigated by destination or route and popped; the current entry is held in a state the composition reads.
// As the served library's NavControllerViewModel does, each entry's view-model store is held by id in the activity's
// ViewModelStore, so it outlives a recreation and is cleared when the activity finishes for good or the entry is popped.
package navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** One destination on the back stack (obfuscated M1.n_2): e is the destination, b() its arguments. */
class NavBackStackEntry(
    @JvmField val e: NavDestination,
    private val arguments: Bundle?,
    private val host: HasDefaultViewModelProviderFactory?,
    private val stores: NavControllerViewModel? = null,
    @JvmField val id: String = java.util.UUID.randomUUID().toString(),
) : ViewModelStoreOwner, LifecycleOwner, HasDefaultViewModelProviderFactory {
    private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    /** The lifecycle as the compiled dialog host reads it. */
    @JvmField val v = EntryLifecycle(registry)
    override val viewModelStore = stores?.getViewModelStore(id) ?: ViewModelStore()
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
        stores?.clear(id) ?: viewModelStore.clear()
    }
}

/** The back-stack entries' view-model stores by entry id, held in the activity's ViewModelStore (NavControllerViewModel). */
class NavControllerViewModel : ViewModel() {
    val viewModelStores = HashMap<String, ViewModelStore>()

    fun getViewModelStore(id: String): ViewModelStore = viewModelStores.getOrPut(id) { ViewModelStore() }

    fun clear(id: String) {
        viewModelStores.remove(id)?.clear()
    }

    /** The activity finished for good: every entry's view models go with it. */
    override fun onCleared() {
        viewModelStores.values.forEach { it.clear() }
        viewModelStores.clear()
    }

    companion object {
        fun getInstance(store: ViewModelStore): NavControllerViewModel =
            ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[NavControllerViewModel::class.java]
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
    /** Route objects left by [restoreState], navigated to once a graph is set, and their entries' ids. */
    private var pendingRoutes: List<String>? = null
    private var pendingIds: List<String>? = null

    val activity: Activity?
        get() {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }

    /** The entries' stores in the activity's ViewModelStore (none without an activity). */
    private val viewModels: NavControllerViewModel? by lazy {
        (activity as? ViewModelStoreOwner)?.let { NavControllerViewModel.getInstance(it.viewModelStore) }
    }

    init {
        // The stand-in toolkit's rememberSaveable saves nothing, so the back stack is saved in the activity's registry
        // and taken back by the controller a recreated activity makes.
        (activity as? SavedStateRegistryOwner)?.savedStateRegistry?.takeIf { it.isRestored }?.let { saved ->
            restoreState(saved.consumeRestoredStateForKey(SAVED_STATE_KEY))
            saved.unregisterSavedStateProvider(SAVED_STATE_KEY)
            saved.registerSavedStateProvider(SAVED_STATE_KEY) { saveState() ?: Bundle() }
        }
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
        val ids = pendingIds
        pendingRoutes = null
        pendingIds = null
        if (restored != null && restored.isNotEmpty()) {
            for ((index, route) in restored.withIndex()) {
                val match = graph.matchRoute(route, true, graph) ?: continue
                navigate(match.destination, match.matchingArgs, null, ids?.getOrNull(index))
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
    fun navigate(destination: NavDestination, args: Bundle?, options: NavOptions?) = navigate(destination, args, options, null)

    /** As [navigate]; a restored entry keeps its [entryId], and with it its view models. */
    private fun navigate(destination: NavDestination, args: Bundle?, options: NavOptions?, entryId: String?) {
        if (options != null && options.popUpToId != -1) popUpTo(options.popUpToId, options.popUpToInclusive)
        val top = backQueue.lastOrNull()
        fun entry() = NavBackStackEntry(destination, args, activity as? HasDefaultViewModelProviderFactory, viewModels,
            entryId ?: java.util.UUID.randomUUID().toString())
        if (options != null && options.singleTop && top != null && top.e.id == destination.id) {
            backQueue[backQueue.size - 1] = entry()
            top.destroy()
        } else {
            // The graphs that hold the destination go on the stack first, outermost first.
            val parents = generateSequence(destination.parent) { it.parent }.toList().asReversed()
            for (parentGraph in parents) {
                if (backQueue.none { it.e === parentGraph }) backQueue += NavBackStackEntry(parentGraph, null, null)
            }
            backQueue += entry()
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
        val entries = backQueue.filter { it.e !is NavGraph && it.e.route != null }
        if (entries.isEmpty()) return null
        return Bundle().apply {
            putStringArrayList("android-support-nav:controller:backStack", ArrayList(entries.map { it.e.route!! }))
            putStringArrayList("android-support-nav:controller:backStackIds", ArrayList(entries.map { it.id }))
        }
    }

    fun restoreState(state: Bundle?) {
        pendingRoutes = state?.getStringArrayList("android-support-nav:controller:backStack")
        pendingIds = state?.getStringArrayList("android-support-nav:controller:backStackIds")
    }

    companion object {
        private const val SAVED_STATE_KEY = "android-support-nav:controller"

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
