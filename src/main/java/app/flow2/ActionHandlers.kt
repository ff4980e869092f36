/*
 * Bundles many small single-argument lambdas into one class, and an integer fixed at construction
 * picks which body runs. Most kinds return a modified copy of a HomeViewState. Others set fields
 * on a builder or options object and return Unit, only check the argument's type, or narrow a
 * coroutine context element. Each body casts its argument first, so a wrong argument type for a
 * kind throws ClassCastException before any work is done.
 */
package app.flow2

import app.apps.AppListEntry
import app.grid.CellStyle as DesktopDragPayload
import app.desktop.sheet.SheetAction
import app.desktop.sheet.SheetItem
import app.folder.FolderAction
import app.ui.model.ResizeHandle
import kotlin.coroutines.CoroutineContext

/** LambdaDispatch and OnboardingCallbacks build these lambdas under the file's name. */
typealias ActionHandlers = NoOpAction

/**
 * Single-argument lambdas that share one class; [_kind] selects which body runs.
 */
class NoOpAction(private val _kind: Int) : (Any?) -> Any? {
    /**
     * Each instance always runs the same branch. Any kind outside 0..28, negatives included,
     * reaches the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (_kind) {
        0 -> (p1 as HomeViewState).copy(bottomSheetType = BottomSheetType.WIDGET)
        // HomeViewState names: a load drops a screenshot request, a closed popup asks for one
        // (the capture then shows no popup), a handled destination closes the drawer.
        1 -> (p1 as HomeViewState).copy(screenshotRequested = false)
        2 -> (p1 as HomeViewState).copy(screenshotRequested = true)
        // Flips the toggle rather than setting it, so every call changes the value and observers
        // see a new request even if the last one was never reset.
        3 -> (p1 as HomeViewState).let { it.copy(drawerCloseRequestToggle = !it.drawerCloseRequestToggle) }
        4 -> (p1 as HomeViewState).copy(inEditMode = false)
        5 -> (p1 as HomeViewState).copy(bottomSheetType = BottomSheetType.NONE)
        6 -> (p1 as HomeViewState).copy(removeItemDto = null)
        7 -> {
            // The float argument is ignored.
            p1 as Float
            G.f_2.a(24)
        }
        8 -> {
            p1 as HomeViewState
            p1.copy(screenshotRequested = false)
        }
        9 -> {
            // Json { ... } builder configuration
            p1 as J8.h_2
            p1.c = true
            Unit
        }
        // Returns a Boolean that is true only when the drag event's local state is a
        // DesktopDragPayload; kinds 10 and 11 run the same test.
        10 -> (p1 as f0.b_2).a.localState is DesktopDragPayload
        11 -> (p1 as f0.b_2).a.localState is DesktopDragPayload
        12 -> {
            // Kinds 12 to 16 only check the argument's type and then ignore it, so they act as
            // no-op callbacks that still throw on a wrong type.
            p1 as Long
            Unit
        }
        13 -> {
            p1 as SheetAction
            Unit
        }
        14 -> {
            p1 as FolderAction
            Unit
        }
        15 -> {
            p1 as ResizeHandle
            Unit
        }
        16 -> {
            p1 as SheetItem
            Unit
        }
        // Returns a Boolean, true only for a null argument.
        17 -> p1 == null
        18 -> {
            // popUpTo { ... } options
            val opts = p1 as androidx.navigation.PopUpToBuilder
            // Inclusive also pops the popUpTo destination itself, and with saveState false its
            // state is not kept for a later restore.
            opts.inclusive = true
            opts.saveState = false
            Unit
        }
        19 -> {
            (p1 as M1.F_2).b = "exampleapp://app/onboardingStages"
            Unit
        }
        20 -> {
            (p1 as M1.F_2).b = "exampleapp://app/home"
            Unit
        }
        21 -> {
            (p1 as M1.F_2).b = "exampleapp://app/search"
            Unit
        }
        22 -> {
            (p1 as M1.F_2).b = "exampleapp://app/wallpaper"
            Unit
        }
        23 -> {
            (p1 as M1.F_2).b = "exampleapp://app/settings"
            Unit
        }
        // Kinds 23, 24 and 25 all set the same settings URI.
        24 -> {
            (p1 as M1.F_2).b = "exampleapp://app/settings"
            Unit
        }
        25 -> {
            (p1 as M1.F_2).b = "exampleapp://app/settings"
            Unit
        }
        26 -> {
            (p1 as M1.F_2).b = "exampleapp://app/onboardingWelcome"
            Unit
        }
        // Returns the element when it has that type and null otherwise. The outer cast still
        // throws if the argument is not a CoroutineContext.Element.
        27 -> (p1 as CoroutineContext.Element) as? u8.r_2
        28 -> (p1 as CoroutineContext.Element) as? u8.Q_2
        else -> {
            // Sort key of a list entry
            val p1f = p1 as AppListEntry
            p1f.details.sortKey as Comparable<*>
        }
    }
}
