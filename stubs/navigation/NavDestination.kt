// Stands in for androidx.navigation's destination graph under a made-up package (the served navigation 2.7.7
// lacks the type-safe routes the code uses): destinations with an id, a route, arguments and deep links, and
// graphs of them. A route is matched on its path; its query and {placeholder} parts become arguments.
package navigation

import android.net.Uri
import android.os.Bundle

/**
 * A destination argument (obfuscated M1.i): a is its NavType, b whether null is allowed, d its default value and
 * c whether it has one.
 */
class NavArgument(@JvmField val a: androidx.navigation.NavType<Any?>?, @JvmField val b: Boolean, @JvmField val d: Any?) {
    @JvmField val c: Boolean = d != null

    /** Puts the default value into [bundle] under [name] when it has one. */
    fun putDefaultValue(name: String, bundle: Bundle) {
        if (d != null) a?.put(bundle, name, d) ?: bundle.putString(name, d.toString())
    }
}

/** A deep link of a destination (obfuscated M1.C_2): a uri pattern, matched like a route. */
class NavDeepLink(@JvmField val uriPattern: String?, @JvmField val action: String? = null, @JvmField val mimeType: String? = null)

/** What a route or deep link matched: the destination and the arguments taken from the link. */
class DeepLinkMatch(@JvmField val destination: NavDestination, @JvmField val matchingArgs: Bundle?)

open class NavDestination(@JvmField val navigatorName: String) {
    var id: Int = 0
    var parent: NavGraph? = null
    /** The route pattern; setting it gives the destination the id of the pattern when it has none yet. */
    var route: String? = null
        set(value) {
            field = value
            if (value != null && id == 0) id = ("android-app://androidx.navigation/$value").hashCode()
        }
    /** The arguments by name (obfuscated s). */
    @JvmField val s = LinkedHashMap<String, NavArgument>()
    @JvmField val deepLinks = ArrayList<NavDeepLink>()

    fun addArgument(name: String, argument: NavArgument) { s[name] = argument }
    fun addDeepLink(deepLink: NavDeepLink) { deepLinks += deepLink }

    /** The arguments' defaults with [args] laid over them; null when both are empty. */
    fun addInDefaultArgs(args: Bundle?): Bundle? {
        if (args == null && s.values.all { !it.c }) return null
        val bundle = Bundle()
        for ((name, argument) in s) argument.putDefaultValue(name, bundle)
        if (args != null) bundle.putAll(args)
        return bundle
    }

    /** Matches [link] (a route or a deep-link uri) against [pattern]: same path, {name} parts and query become args. */
    protected fun matchPattern(pattern: String, link: String): Bundle? {
        val patternUri = Uri.parse(pattern)
        val linkUri = Uri.parse(link)
        val patternPath = pattern.substringBefore('?').split('/')
        val linkPath = link.substringBefore('?').split('/')
        if (patternPath.size != linkPath.size) return null
        val args = Bundle()
        for (i in patternPath.indices) {
            val part = patternPath[i]
            if (part.startsWith("{") && part.endsWith("}")) putArgument(args, part.trim('{', '}'), Uri.decode(linkPath[i]))
            else if (part != linkPath[i]) return null
        }
        if (patternUri.isHierarchical && linkUri.isHierarchical) {
            for (name in linkUri.queryParameterNames) putArgument(args, name, linkUri.getQueryParameter(name))
        }
        return args
    }

    private fun putArgument(bundle: Bundle, name: String, value: String?) {
        val type = s[name]?.a
        when {
            value == null -> bundle.putString(name, null)
            type != null -> type.put(bundle, name, type.parseValue(value))
            else -> bundle.putString(name, value)
        }
    }

    /** This destination's match of [route], or null. */
    open fun matchOwnRoute(route: String): DeepLinkMatch? {
        val pattern = this.route ?: return null
        val args = matchPattern(pattern, route) ?: return null
        return DeepLinkMatch(this, addInDefaultArgs(args) ?: args)
    }

    /** This destination's match of a deep-link request (obfuscated NavDeepLinkRequest: DesktopStore2 kind 4). */
    open fun matchOwnDeepLink(request: app.db.DesktopStore2): DeepLinkMatch? {
        val uri = request.primary as Uri? ?: return null
        for (deepLink in deepLinks) {
            val pattern = deepLink.uriPattern ?: continue
            val args = matchPattern(pattern, uri.toString()) ?: continue
            return DeepLinkMatch(this, addInDefaultArgs(args) ?: args)
        }
        return null
    }

    override fun toString() = "${javaClass.simpleName}(id=$id, route=$route)"
}

class NavGraph(navigatorName: String = "navigation") : NavDestination(navigatorName) {
    /** The child destinations by id, in the order they were added. */
    @JvmField val nodes = LinkedHashMap<Int, NavDestination>()
    var startDestinationId: Int = 0
    /** The start destination's route object (type-safe routes); its id is set when the graph is built. */
    var startDestinationRoute: Any? = null

    fun addDestination(node: NavDestination) {
        node.parent = this
        nodes[node.id] = node
    }

    /** The node of [id] among the children (or this graph itself), searching the parents when asked. */
    fun findNode(id: Int, searchParents: Boolean = true): NavDestination? {
        if (id == this.id) return this
        nodes[id]?.let { return it }
        for (node in nodes.values) if (node is NavGraph) node.findNode(id, false)?.let { return it }
        return if (searchParents) parent?.findNode(id, true) else null
    }

    /**
     * Matches [route] here and, when [searchChildren], in every child graph except [lastVisited], then in the
     * parent graph unless the search came from there (a screen of a sibling graph is reachable).
     */
    fun matchRoute(route: String, searchChildren: Boolean, lastVisited: NavDestination?): DeepLinkMatch? {
        matchOwnRoute(route)?.let { return it }
        if (searchChildren) for (node in nodes.values) {
            if (node === lastVisited) continue
            val match = if (node is NavGraph) node.matchRoute(route, true, this) else node.matchOwnRoute(route)
            if (match != null) return match
        }
        return parent?.takeIf { searchChildren && it !== lastVisited }?.matchRoute(route, true, this)
    }

    /** Matches a deep-link request like [matchRoute]. */
    fun matchDeepLink(request: app.db.DesktopStore2, searchChildren: Boolean, lastVisited: NavDestination?): DeepLinkMatch? {
        matchOwnDeepLink(request)?.let { return it }
        if (searchChildren) for (node in nodes.values) {
            if (node === lastVisited) continue
            val match = if (node is NavGraph) node.matchDeepLink(request, true, this) else node.matchOwnDeepLink(request)
            if (match != null) return match
        }
        return null
    }

    companion object {
        /** The destination a graph starts on, following nested graphs down to a leaf. */
        @JvmStatic fun findStartDestination(graph: NavGraph): NavDestination {
            var node: NavDestination = graph
            while (node is NavGraph) node = node.findNode(node.startDestinationId, false) ?: return node
            return node
        }
    }
}
