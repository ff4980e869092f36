package app.navigation

import app.navigation.routes.ScreenEventBus
import app.flow.GuardedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import navigation.StateHolder

/**
 * The navigation screen's effect: for as long as it stays in the composition, every screen sent to the
 * conductor's bus is handed to a [NavigationCommandJob] on the screen's nav controller.
 */
class NavigationEffect(
    private val conductor: ScreenEventBus,
    private val navController: StateHolder,
    completion: Any?,
) : (Any?, Any?) -> Any? {

    /** Started by the effect with its coroutine scope and continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { collectCommands() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun collectCommands() {
        GuardedFlow(6, conductor.eventFlow, NavigationCommandJob(navController)).collect {}
    }
}
