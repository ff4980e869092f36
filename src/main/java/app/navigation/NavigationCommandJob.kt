/*
 * Turns one ScreenNode command into a NavController action, taking either the back path or the
 * forward path. The Any? overload only casts and forwards to the typed invoke, so both run the
 * same code. Back handling reads the launching activity's intent extras to pick among popping,
 * walking up the parent graphs, or rebuilding a stored deep-link stack. Forward navigation
 * resolves the command's route in the top graph, adds default arguments and a deep-link intent,
 * then navigates. The navController is the only state it holds, so each call reads the current
 * back stack afresh.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.db.DesktopStore2
import app.flow2.ViewStateMapper
import app.navigation.routes.BackScreen
import app.navigation.routes.ScreenNode
import app.util3.AppUtils
import androidx.core.os.bundleOf
import logging.Logger2
import navigation.DeepLinkDestination
import navigation.NavController
import navigation.NavDeepLinkBuilder
import navigation.NavGraph
import navigation.StateHolder
import navoptions.NavOptionsFactory

/**
 * Handles navigation commands for a navigation host.
 * [BackScreen] navigates up: it pops the back stack, or, when only one destination is on it, relaunches
 * the task from the deep-link data of the launching activity. Any other command navigates to its route
 * unless it equals the current destination.
 *
 * @param navController The nav controller used to perform navigation.
 */
class NavigationCommandJob(
    private val navController: StateHolder
) {

    /**
     * Executes the navigation command: back (pop or deep-link relaunch) or go to the target route.
     */
    operator fun invoke(navigationCommand: ScreenNode) {
        Logger2.tree.debug("Navigation: Processing navigation request for $navigationCommand")

        // Read before any branch so that the forward path compares against the destination shown
        // when the command arrived.
        val currentDestination = navController.currentDestination()
        val backQueue = navController.backQueue
        if (navigationCommand == BackScreen.INSTANCE) {
            if (navController.destinationCountOnBackStack() == 1) {
                val activity = navController.activity
                val launchingActivityExtras: Bundle? = activity?.intent?.extras
                // A missing extras bundle also counts as having no deep-link ids, so both cases
                // walk the parent graphs.
                if (launchingActivityExtras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                    // Relaunch at the first parent graph whose start destination is not the one left
                    val current = navController.currentDestination()!!
                    var graphToResume = current.id
                    var parentGraph: NavGraph? = current.parent
                    while (parentGraph != null) {
                        // Example: the current destination has id 5 and parent P has id 10 with
                        // start 5, so the loop moves up. If grandparent G (id 20) has start 10 it
                        // moves up again. If G's start is 7, the task relaunches at G. When no
                        // ancestor differs, the loop ends and nothing happens.
                        if (parentGraph.startDestinationId != graphToResume) {
                            val launchingExtras = Bundle()
                            // The intent and matched arguments are passed on only when the
                            // launching intent carries data. Otherwise the relaunch gets an empty
                            // extras bundle.
                            if (activity != null && activity.intent != null && activity.intent.data != null) {
                                launchingExtras.putParcelable(
                                    "android-support-nav:controller:deepLinkIntent",
                                    activity.intent
                                )
                                val navGraph = navController.topGraph(backQueue)
                                val deepLinkMatch = navGraph.matchDeepLink(
                                    DesktopStore2(activity.intent),
                                    true,
                                    navGraph
                                )
                                // Matched arguments are merged with the destination's defaults.
                                // When nothing matched, only the intent itself is passed on.
                                if (deepLinkMatch?.matchingArgs != null) {
                                    launchingExtras.putAll(
                                        deepLinkMatch.destination.addInDefaultArgs(deepLinkMatch.matchingArgs)
                                    )
                                }
                            }
                            val taskBuilder = NavDeepLinkBuilder(navController)
                            val parentId = parentGraph.id
                            val destinations = taskBuilder.destinations
                            // The builder is cleared so that the relaunched stack holds the chosen
                            // parent graph alone.
                            destinations.clear()
                            destinations.add(DeepLinkDestination(parentId, null))
                            if (taskBuilder.graph != null) {
                                // Destinations can be checked only when the builder has a graph,
                                // so the check is skipped while none is set.
                                taskBuilder.verifyAllDestinations()
                            }
                            taskBuilder.intent.putExtra(
                                "android-support-nav:controller:deepLinkExtras",
                                launchingExtras
                            )
                            taskBuilder.createTaskStackBuilder().startActivities()
                            // The activity finishes after the new task starts, so the back press
                            // leaves this screen rather than returning to it.
                            activity?.finish()
                            // Only the first matching ancestor triggers a relaunch.
                            break
                        }
                        graphToResume = parentGraph.id
                        parentGraph = parentGraph.parent
                    }
                } else if (navController.deepLinkHandled) {
                    val launchingActivity = activity!!
                    val intent = launchingActivity.intent
                    val extras = intent.extras!!
                    val deepLinks = extras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                        .toMutableList()
                    val deepLinkArgs = extras.getParcelableArrayList<Bundle>(
                        "android-support-nav:controller:deepLinkArgs"
                    )
                    // The last id is the leaf being left. Example: ids [1, 4, 9] leave child 9 and
                    // parents [1, 4]. The args list drops its last entry too, so its indices still
                    // line up with the ids.
                    var deepLinkChildId = deepLinks.removeLast()
                    deepLinkArgs?.removeLast()
                    // With a single stored id there is no parent to return to, so nothing is done.
                    if (deepLinks.isNotEmpty()) {
                        val leafDestination = NavController.findDestination(
                            deepLinkChildId,
                            navController.graph(),
                            null,
                            false
                        )
                        if (leafDestination is NavGraph) {
                            // A graph leaf is compared through its start destination, because the
                            // current destination is never the graph itself.
                            deepLinkChildId = NavGraph.findStartDestination(leafDestination).id
                        }
                        val currentGraph = navController.currentDestination()
                        // The stack is rebuilt only when the user is still on the deep-linked
                        // leaf.
                        if (currentGraph != null && deepLinkChildId == currentGraph.id) {
                            val taskBuilder = NavDeepLinkBuilder(navController)
                            val deepLinkExtras = bundleOf(
                                "android-support-nav:controller:deepLinkIntent" to intent
                            )
                            // Extras from the earlier deep link are carried forward on top of the
                            // original intent.
                            extras.getBundle("android-support-nav:controller:deepLinkExtras")?.let {
                                deepLinkExtras.putAll(it)
                            }
                            taskBuilder.intent.putExtra(
                                "android-support-nav:controller:deepLinkExtras",
                                deepLinkExtras
                            )
                            deepLinks.forEachIndexed { index, destinationId ->
                                val arguments = deepLinkArgs?.get(index)
                                taskBuilder.destinations.add(DeepLinkDestination(destinationId, arguments))
                                if (taskBuilder.graph != null) {
                                    taskBuilder.verifyAllDestinations()
                                }
                            }
                            taskBuilder.createTaskStackBuilder().startActivities()
                            launchingActivity.finish()
                        }
                    }
                }
            } else {
                // With more than one destination on the back stack, an ordinary pop is enough.
                navController.popBackStack()
            }
        } else if (currentDestination?.route != navController.routeOf(navigationCommand)) {
            val edges = ViewStateMapper(2, navigationCommand)
            // The navigation options are built from the mapper that wraps this command.
            val navOptions = NavOptionsFactory.create(edges)
            val screenDestination = navController.routeOf(navigationCommand)
            // Fails fast with the route in the message when no graph has been set.
            if (navController.graphOrNull == null) {
                throw IllegalArgumentException(
                    "Cannot navigate to $screenDestination. Navigation graph has not been set for" +
                        " NavController $navController."
                )
            }
            val navGraph = navController.topGraph(backQueue)
            // Throws instead of navigating when the route matches nothing in the top graph.
            val localDeepLink = navGraph.matchRoute(screenDestination, true, navGraph)
                ?: throw IllegalArgumentException(
                    "Navigation destination that matches route $screenDestination cannot be found in the " +
                        "navigation graph ${navController.graphOrNull}"
                )
            val dest = localDeepLink.destination
            // A Bundle is always produced, so the deep-link intent below can be attached even
            // without arguments.
            val screenArgs = dest.addInDefaultArgs(localDeepLink.matchingArgs) ?: Bundle()
            val deepLinkIntent = Intent()
            val destRoute = dest.route
            // The destination's route is embedded in the intent's data URI.
            val uri = Uri.parse(if (destRoute != null) "android-app://androidx.navigation/$destRoute" else "")
            deepLinkIntent.setDataAndType(uri, null)
            deepLinkIntent.action = null
            // The synthetic intent goes into the arguments under the same key the back path reads.
            screenArgs.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent)
            navController.navigate(dest, screenArgs, navOptions)
        }
    }

    /** The command as a flow of screens hands it on (onEach). */
    operator fun invoke(navigationCommand: Any?) = invoke(navigationCommand as ScreenNode)
}
