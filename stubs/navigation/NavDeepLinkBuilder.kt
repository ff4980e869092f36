// Stands in for androidx.navigation's NavDeepLinkBuilder under a made-up package: the destinations (with their
// arguments) of a task stack that relaunches the activity at a parent, as navigating up from a deep link does.
package navigation

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle

/** One destination of the relaunched stack and its arguments. */
class DeepLinkDestination(@JvmField val destinationId: Int, @JvmField val arguments: Bundle?)

class NavDeepLinkBuilder(navController: NavController) {
    private val context = navController.context
    @JvmField val destinations = ArrayList<DeepLinkDestination>()
    @JvmField val graph: NavGraph? = navController.graphOrNull
    /** The launch intent of the activity the controller runs in, cleared to start a new task. */
    @JvmField val intent: Intent = (navController.activity?.let { Intent(context, it.javaClass) }
        ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /** Checks that every destination is in the graph. */
    fun verifyAllDestinations() {
        val graph = graph ?: return
        for (destination in destinations) {
            NavController.findDestination(destination.destinationId, graph, null, true)
                ?: throw IllegalArgumentException("Navigation destination ${destination.destinationId} cannot be found in the navigation graph $graph")
        }
    }

    /** The task stack: the launch intent carrying the destinations' ids and arguments. */
    fun createTaskStackBuilder(): TaskStackBuilder {
        val ids = destinations.map { it.destinationId }.toIntArray()
        val args = ArrayList(destinations.map { it.arguments })
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids)
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args)
        return TaskStackBuilder.create(context).addNextIntentWithParentStack(Intent(intent))
    }
}
