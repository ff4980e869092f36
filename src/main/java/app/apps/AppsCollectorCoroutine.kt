/*
 * Follows one press through a session: it reads the first value, notes whether the press began
 * inside the bounds, then reloads items until one matching the press id leaves the time window or
 * moves past the distance threshold. collectAppsInSessions runs collectApps once per session, and
 * the pass mode picked from the press position is reused for every reload in the first loop.
 */
package app.apps

import app.geometry.DurationMark
import app.gesture.awaitValue
import app.input.CoroutineStartMode
import app.input.InputScope
import app.input.SessionInput
import app.input.TimeoutUtils
import app.input.TimedItem
import app.input.TimedItemMatcher
import app.pointer.forEachSession

internal suspend fun AppContext.collectAppsInSessions(scope: InputScope) {
    scope.forEachSession { collectApps(this) }
}

internal suspend fun AppContext.collectApps(t: SessionInput) {
    with(t) {
        fun searchNearestTime(items: List<TimedItem>, needle: TimedItem): TimedItem? {
            return items.firstOrNull { !it.isExpired() && TimedItemMatcher.matches(it.id, needle.id) && it.active }
        }

        val g = awaitValue(true, CoroutineStartMode.Initial)
        // Without state 3 or 4 on the first value, nothing is followed or consumed.
        if (!TimeoutUtils.hasState(g.state, 3) && !TimeoutUtils.hasState(g.state, 4)) return@with
        val h = g.position
        val h2 = DurationMark.packedX(h);
        // The upper 32 bits of packedSize bound x and the lower 32 bits bound y.
        val w2 = (bounds.packedSize shr 32).toInt();
        val ins = h2 >= 0f && h2 < w2

        val v2 = DurationMark.packedY(h);
        val h2f = (bounds.packedSize and 0xFFFFFFFFL).toInt();
        val insideY = v2 >= 0f && v2 < h2f

        // A press outside the bounds is followed on the main pass unless isOnShade is set.
        val v =
            if (isOnShade || (ins && insideY)) CoroutineStartMode.Initial
            else CoroutineStartMode.Main
        var d = loadItems(v)
        while (true) {
            var item = searchNearestTime(d.items, g)
            if (item != null) {
                // With a window of 500, a press at 1000 and an item at 1600, the gap of 600
                // reaches the window, so the item is dropped and the function returns.
                val outsideHalf = item.time - g.time >= timing().window()
                val inRadius =
                    DurationMark.seconds(DurationMark.minus(item.position, h)) <= timing().threshold()
                if (outsideHalf) {
                    item = null
                } else if (inRadius) {
                    // Still within the time window and the threshold: wait for the next event.
                    d = loadItems(v)
                    continue
                }
            }
            // Only an item that moved past the threshold within the window gets here, and it is
            // consumed only if shouldContinue agrees.
            if (item != null && shouldContinue()) {
                item.markConsumed()
                break
            }
            return
        }
        // Consume the rest
        d = loadItems(CoroutineStartMode.Initial)
        while (true) {
            val item = searchNearestTime(d.items, g) ?: break
            item.markConsumed()
            d = loadItems(CoroutineStartMode.Initial)
        }
    }
}
