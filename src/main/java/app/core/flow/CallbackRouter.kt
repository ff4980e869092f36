/*
 * Puts many view-model and UI callbacks behind one single-argument function type. Each instance
 * wraps a receiver and a route number. invoke casts the receiver and the argument to the types
 * that route expects, then forwards the call. The constructor fills in the owner class, method
 * name and JVM signature that FunctionReferenceImpl reports, but behavior depends only on routeId.
 * Most routes forward an event, apply a reducer to a state holder, or launch a coroutine in the
 * view model's scope and return Unit; the focus routes return a Boolean or FocusResult, and the
 * key route returns a Boolean.
 */
package app.core.flow

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.compose.ContactPermissionState
import app.compose.SourceSelectorViewModel
import app.concurrent.CoroutineErrorHandler
import app.contacts.search.SearchContactsViewModel
import app.contacts.search.event.SearchEvent
import app.contextmenu.events.ContextMenuEvent
import app.dragevent.DragEvent as DragDropEvent
import events.DesktopEvent as HomeUiEvent
import app.desktop.home.HomeViewModel
import app.ui.model.ResizeEvent as GridItemEvent
import app.desktop.home.HomeEvent as MenuAction
import app.flow2.DesktopViewModel
import app.flow2.LoadItem
import app.flow2.ProfileSuspendLambda
import app.flow2.SaveHomeScreenshot
import app.flow2.ScaledViewStateUpdate
import app.focus.FocusDirection
import app.focus.FocusResult
import app.focus.FocusTraversal
import app.widgets.event.WidgetGroupSelected as GroupToggle
import app.gallery.ui.LambdaDispatch
import app.gallery.ui.StateMapper
import app.gallery.ui.WidgetDrawerViewModel
import androidx.compose.ui.graphics.ImageBitmap as BitmapHolder
import app.graphics.toRect
import app.home.style.GridPrefsSaver
import app.home.style.HomeStyleViewModel
import app.home.style.IconPrefsSaver
import app.home.style.ShortcutPrefsSaver
import app.input.KeyInput
import app.compose.util2.UiHelpers
import app.input.bits.KeyFlags
import app.interop.FocusHost
import app.interop.FocusHostUtils
import app.io.GridTypeSelected
import app.io.IconShapeSelected
import app.io.IconSizeSelected
import app.io.ResetEvent
import app.io.SerializableBase
import app.layout.LayoutOwners
import app.navigation.routes.BackScreen
import app.onboarding.OnboardingViewModel
import app.onboarding.action.ToggleAppSelection as AppSelectionEvent
import app.onboarding.style.GridTypeReducer
import app.onboarding.style.IconShapeReducer
import app.onboarding.style.IconSizeReducer
import app.onboarding.style.OnboardingStyleState
import app.onboarding.ui.OnboardingViewModel as OnboardingFlowViewModel
import app.onboarding.welcome.NavigateAfterDelayBlock as NavigateAfterDelay
import app.onboarding.welcome.OnboardingWelcomeViewModel
import com.yahoo.launcher.feature.onboarding.screens.welcome.event.OnboardingWelcomeUiEvent as WelcomeEvent
import app.onboarding3.PermissionStateReducer
import app.onboarding3.OnboardingViewModel as PermissionsViewModel
import app.onboarding.event.AppSelectionEvent as PermissionButtonEvent
import app.settings.SettingsItem
import app.viewmodel3.SettingsViewModel
import app.settings2.AboutItemViewModel as AboutItem
import app.settings2.SettingsViewModel as AboutViewModel
import app.style.StyleUiModel
import app.text.CommitText
import app.text.editing.EditingState
import app.text.input.KeyEditAction
import app.text.input.KeyEventHandler
import app.weather.ReducerFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Holds one route number and the receiver it was bound with. Every branch of invoke casts the same
 * receiver to a different type, so the receiver passed in must match the type its route expects.
 */
class CallbackRouter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val routeId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /** Binds the method reference selected by [id] to [receiver]. */
    constructor(id: Int, receiver: Any?) : this(id, receiver, referenceFor(id))

    /**
     * Fixes the reported arity at 1 and the flags at 0, and unpacks the owner class, method name
     * and signature chosen by referenceFor.
     */
    private constructor(id: Int, receiver: Any?, target: Triple<Class<*>, String, String>) :
        this(1, receiver, target.first, target.second, target.third, 0, id)

    companion object {
        // Ids 13, 14, 18, 19 and 21 to 27 get their own owner, name and JVM signature. Every other
        // id, including 0 to 12, 15 to 17 and unknown ids, reports the widget drawer onUiEvent
        // reference. These values only describe the reference; invoke dispatches on routeId alone.
        private fun referenceFor(id: Int): Triple<Class<*>, String, String> = when (id) {
            13 -> Triple(SearchContactsViewModel::class.java, "onUiEvent",
                "onUiEvent(Lcom/yahoo/launcher/feature/search/sources/contacts/event/SearchContactsUiEvent;)V")
            14 -> Triple(SourceSelectorViewModel::class.java, "onItemSelected",
                "onItemSelected(Lcom/yahoo/launcher/feature/discover/DiscoverViewModel\$SourceItemViewModel;)V")
            // Routes 18 and 19 share this metadata and, in invoke, make the same handler call.
            18, 19 -> Triple(HomeViewModel::class.java, "onUiEvent",
                "onUiEvent(Lcom/yahoo/launcher/feature/home/screens/appdrawer/event/AppDrawerUiEvent;)V")
            // Routes 21 and 22 both report onDrawerHeightChange, whose signature takes a single
            // float.
            21, 22 -> Triple(DesktopViewModel::class.java, "onDrawerHeightChange",
                "onDrawerHeightChange(F)V")
            23 -> Triple(DesktopViewModel::class.java, "onUiEvent",
                "onUiEvent(Lcom/yahoo/launcher/feature/home/screens/home/event/HomeUiEvent;)V")
            24 -> Triple(DesktopViewModel::class.java, "onDragAndDropUiEvent",
                "onDragAndDropUiEvent(Lcom/yahoo/launcher/feature/home/screens/home/event/DragAndDropUiEvent;)V")
            25 -> Triple(DesktopViewModel::class.java, "onContextMenuUiEvent",
                "onContextMenuUiEvent(Lcom/yahoo/launcher/feature/home/screens/contextmenu/event/ContextMenuHostUiEvent;)V")
            26 -> Triple(DesktopViewModel::class.java, "submitItemResizeUiEvent",
                "submitItemResizeUiEvent(Lcom/yahoo/launcher/feature/home/screens/home/delegates/resize/GridItemResizeUiEvent;)V")
            27 -> Triple(DesktopViewModel::class.java, "passScreenshotToWallpaperScreen",
                "passScreenshotToWallpaperScreen(Landroidx/compose/ui/graphics/ImageBitmap;)V")
            else -> Triple(WidgetDrawerViewModel::class.java, "onUiEvent",
                "onUiEvent(Lcom/yahoo/launcher/feature/home/screens/widgets/event/WidgetDrawerUiEvent;)V")
        }
    }

    /**
     * Each route casts arg to its own event type, so a mismatched argument throws
     * ClassCastException before any work is done. Routes 26 and 27 are the exception: they cast
     * inside the launched coroutine instead.
     */
    override fun invoke(arg: Any?): Any = when (routeId) {

        // Queues an action on the CountContinuation receiver's pendingActions. An action already
        // in the queue (by equals) is not added again, so repeated requests for the same lambda
        // are queued once.
        0 -> {
            val action = arg as () -> Any?
            val queue = (receiver as CountContinuation).pendingActions
            if (!queue.contains(action)) {
                queue.add(action)
            }
            Unit
        }

        // Directions carrying flag 7 or 8 return false at once. Any other direction must map to a
        // View focus constant, or an IllegalStateException is thrown.
        1 -> {
            val direction = (arg as FocusDirection).value
            val host = receiver as CountContinuation
            if (FocusDirection.has(direction, 7)
                || FocusDirection.has(direction, 8)
            ) false else {
                val dir = FocusTraversal.toDirection(direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                // If there is a focused rectangle, the search starts from it; otherwise it starts
                // from the view currently holding focus. A found candidate is passed to
                // searchFocus, and no candidate gives false.
                host.focusedRect()?.toRect().let { rect: Rect? ->
                    FocusFinder.getInstance().let { f ->
                        (if (rect == null) f.findNextFocus(host, host.findFocus(), dir)
                        else f.findNextFocusFromRect(host, rect, dir))
                            ?.let { FocusTraversal.searchFocus(it, dir, rect) }
                    }
                } ?: false
            }
        }

        // Flips the expanded flag of the group whose packageName equals the toggle's groupId. If
        // no group matches, the state is left unchanged.
        2 -> {
            val toggle = arg as GroupToggle
            (receiver as WidgetDrawerViewModel).viewState.let { s ->
                s.state.value.groups
                    .find { it.packageName == toggle.groupId }
                    ?.let { s.updateState(LambdaDispatch(1, toggle.groupId, it.copy(isExpanded = !it.isExpanded))) }
            }
            Unit
        }

        // Turns a key event into either committed text or an editing command, and returns a
        // Boolean from each path.
        3 -> (receiver as KeyEventHandler).let { h ->
            val event = (arg as KeyInput).event
            val commit: CommitText? =
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val state = h.deadKeyState
                    val value = event.unicodeChar
                    // The high bit of unicodeChar is Android's combining-accent marker. Masking it
                    // off stores the accent code point, and no text is committed for this key.
                    val codePoint: Int? = if ((value and 0x80000000.toInt()) != 0) {
                        // A dead key: keep its accent for combining with the next key
                        state.pending = value and 0x7FFFFFFF
                        null
                    } else {
                        // A stored accent is cleared and combined with this key by getDeadChar.
                        // When the pair has no combined form, getDeadChar returns 0 and the plain
                        // character is used. For example, a dead acute followed by e commits é,
                        // while a dead acute followed by a character with no accented form commits
                        // just that character.
                        state.pending?.let { dead ->
                            state.pending = null
                            KeyCharacterMap.getDeadChar(dead, value).takeIf { it != 0 } ?: value
                        } ?: value
                    }
                    // appendCodePoint builds the string, so a supplementary character becomes two
                    // UTF-16 chars in the commit.
                    codePoint?.let { CommitText(StringBuilder().appendCodePoint(it).toString(), 1) }
                } else null

            val pendingInput = h.pendingInput
            val canEdit = h.editable

            when {
                // Text is committed only in an editable field, and the result is the editable flag
                // itself, so a read-only field reports false. A successful commit also clears
                // pendingInput.
                commit != null -> canEdit.also {
                    if (it) {
                        h.dispatchEdits(listOf(commit))
                        pendingInput.value = null
                    }
                }

                // Without flag 2 in the key action type, no command is looked up and the route
                // returns false.
                !KeyFlags.has(UiHelpers.keyActionType(event), 2) -> false
                else -> {
                    val command = h.keyMapper.map(event)
                    // A mapped command of 0 returns false.
                    if (command == 0) false else {
                        // Commands that change the text only run when the field is editable
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!editsText || canEdit) {
                            // Starts true and is handed to KeyEditAction, which can change it; its
                            // final value is the route's result.
                            val ref = Ref.BooleanRef()
                            ref.element = true
                            val action = KeyEditAction(command, h, ref)
                            val session = h.editorSession.current()
                            val tfv = h.textFieldValue
                            // The action edits this scratch state, built from the current value,
                            // selection, editor session and pending input. The field itself is
                            // untouched until onValueChange.
                            val editing = EditingState(
                                tfv,
                                h.selection,
                                session,
                                pendingInput,
                            )
                            action.invoke(editing)
                            // onValueChange is called only when the text or selection actually
                            // changed, so a command that moves nothing emits no update.
                            if (editing.selection != tfv.selection || editing.text != tfv.text) {
                                h.onValueChange(
                                    tfv.copy(
                                        text = editing.text,
                                        selection = editing.selection,
                                    )
                                )
                            }
                            // When a focus requester exists, it is marked requested after any
                            // command that ran, whether or not the value changed.
                            h.focusRequester?.requested = true
                            ref.element
                        } else false
                    }
                }
            }
        }

        // Adds or removes the package from the selection, applies the reducer, then passes a list
        // copy of the selection to onAction. Because it is a copy, later toggles do not change a
        // list already delivered.
        4 -> {
            (receiver as OnboardingViewModel).let { vm ->
                (arg as AppSelectionEvent).let { evt ->
                    evt.packageName.let { pkg ->
                        vm.selectedApps.let { sel ->
                            if (evt.selected) sel.add(pkg) else sel.remove(pkg)
                            vm.state.updateState(ReducerFunction(4, vm))
                            vm.onAction?.invoke(sel.toList())
                        }
                    }
                }
            }
            Unit
        }

        // The analytics event is logged before the state update. The reducer receives the view
        // model, the permission and the checked flag.
        5 -> {
            (receiver as PermissionsViewModel).let { vm ->
                (arg as PermissionButtonEvent).let { btn ->
                    val permission = btn.permission
                    val checked = btn.checked
                    vm.logEvent(
                        "PermissionButton",
                        mapOf(
                            "type" to permission.permission.name,
                            "value" to checked.toString(),
                        )
                    )
                    vm.stateHolder.updateState(PermissionStateReducer(vm, permission, checked))
                }
            }
            Unit
        }

        6 -> {
            (receiver as OnboardingFlowViewModel).updateStyles(arg as StyleUiModel)
            Unit
        }

        // Routes 7 and 8 submit the same mapper (route 8 through updateSelectedApps) and differ only in its mode, 1 or 2.
        7 -> {
            (receiver as OnboardingFlowViewModel)
                .submitAction(StateMapper(1, arg as List<*>))
            Unit
        }

        8 -> {
            (receiver as OnboardingFlowViewModel).updateSelectedApps(arg as List<*>)
            Unit
        }

        // ResetEvent does nothing here and returns Unit. Each selection event logs, applies its
        // reducer with mode 0, then reads the updated model for onChange, so updateState must run
        // before that read. Any other SerializableBase throws NoWhenBranchMatchedException.
        9 -> (receiver as OnboardingStyleState).let { s ->
            val event = arg as SerializableBase
            if (event != ResetEvent) {
                val holder = s.store
                when (event) {
                    is IconShapeSelected -> event.shape.let { shape ->
                        s.logEvent("IconShapeButton", mapOf("value" to shape.name))
                        holder.updateState(IconShapeReducer(shape, 0))
                        // onChange is optional; when it is null the new model is stored but not
                        // reported.
                        s.onChange?.invoke(holder.state.value.model)
                    }

                    is IconSizeSelected -> event.size.let { size ->
                        s.logEvent("IconSizeButton", mapOf("value" to size.name))
                        holder.updateState(IconSizeReducer(size, 0))
                        s.onChange?.invoke(holder.state.value.model)
                    }

                    is GridTypeSelected -> event.gridType.let { type ->
                        s.logEvent("GridTypeButton", mapOf("value" to type.name))
                        holder.updateState(GridTypeReducer(type, 0))
                        s.onChange?.invoke(holder.state.value.model)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }

        // Every Get Started click is logged. A new navigation coroutine starts only when no job
        // exists or the previous one has completed, so taps while navigation is pending do not
        // launch a second one.
        10 -> (receiver as OnboardingWelcomeViewModel).let { vm ->
            arg as WelcomeEvent
            AnalyticsLogger.logClick(vm, "GetStartedButton")
            val job = vm.job
            if (job == null || job.isCompleted) {
                vm.job = vm.viewModelScope.launch(block = NavigateAfterDelay(vm))
            }
            Unit
        }

        // If the host view is already focused or contains focus, the result is Captured. Otherwise
        // focus is searched inside the view from the bounds computed for the focus owner, giving
        // Captured on success and Free when nothing takes focus.
        11 -> (receiver as FocusHost).let { h ->
            val direction = (arg as FocusDirection).value
            val v = FocusHostUtils.view(h)
            if (v.isFocused || v.hasFocus())
                FocusResult.Captured
            else {
                // LayoutOwners.owner(h) is cast twice, to CountContinuation for its focusOwner and
                // to View, so the owner must be both.
                val focusOwner = (LayoutOwners.owner(h) as CountContinuation).focusOwner
                val ownerView = LayoutOwners.owner(h) as View
                if (FocusTraversal.searchFocus(
                        v,
                        FocusTraversal.toDirection(direction),
                        FocusHostUtils.focusBounds(focusOwner, ownerView, v)
                    )
                ) FocusResult.Captured else FocusResult.Free
            }
        }

        // When the host view holds no focus, the result is Captured with no further work.
        12 -> (receiver as FocusHost).let { h ->
            val direction = (arg as FocusDirection).value
            val v = FocusHostUtils.view(h)
            when {
                !v.hasFocus() -> FocusResult.Captured
                else -> {
                    val focusOwner = (LayoutOwners.owner(h) as CountContinuation).focusOwner
                    val ownerView = LayoutOwners.owner(h) as View
                    // A view that is not a ViewGroup has no child to move focus to, so focus goes
                    // back to the owner view. If the owner refuses, an IllegalStateException is
                    // thrown.
                    if (v !is ViewGroup) {
                        if (ownerView.requestFocus()) FocusResult.Captured
                        else throw IllegalStateException("host view did not take focus")
                    } else {
                        val bounds = FocusHostUtils.focusBounds(focusOwner, ownerView, v)
                        // An unmapped direction falls back to FOCUS_DOWN.
                        val dir = FocusTraversal.toDirection(direction)
                            ?: View.FOCUS_DOWN
                        (FocusFinder.getInstance()
                            .let {
                                // The search starts from the last focused view when one was
                                // recorded, otherwise from the bounds rectangle. A candidate
                                // outside the host view is discarded. An accepted candidate gets
                                // focus and the result is Free. With no accepted candidate the
                                // owner view takes focus and returns Captured, or the route throws
                                // if it refuses.
                                val last = h.lastFocused
                                if (last != null) it.findNextFocus(ownerView as ViewGroup, last, dir)
                                else it.findNextFocusFromRect(ownerView as ViewGroup, bounds, dir)
                            })
                            ?.takeIf { FocusHostUtils.isDescendant(v, it) }
                            ?.let { it.requestFocus(dir, bounds); FocusResult.Free }
                            ?: if (ownerView.requestFocus()) FocusResult.Captured
                            else throw IllegalStateException("host view did not take focus")
                    }
                }
            }
        }

        13 -> {
            (receiver as SearchContactsViewModel).handleEvent(arg as SearchEvent)
            Unit
        }

        // Hands the contact permission state to the source selector's state holder through a
        // ReducerFunction.
        14 -> {
            (receiver as SourceSelectorViewModel)
                .stateHolder.updateState(ReducerFunction(15, arg as ContactPermissionState))
            Unit
        }

        // Logs the item's analytics id, then sends its destination to the navigation conductor.
        15 -> (receiver as SettingsViewModel).let { vm ->
            val item = arg as SettingsItem
            AnalyticsLogger.logClick(vm, item.analyticsId)
            vm.navigationConductor.sendEvent(item.destination)
            Unit
        }

        // Logs the click first, then resolves the item's string resource through the view model's
        // context into a URL and opens it.
        16 -> (receiver as AboutViewModel).let { vm ->
            val item = arg as AboutItem
            AnalyticsLogger.logClick(vm, item.clickAnalyticsId)
            val url = vm.stringProvider.context.getString(item.destinationUrlRes)
            vm.contextNavigator.openUrl(url)
            Unit
        }

        17 -> {
            (receiver as HomeViewModel).handleEvent(arg as ContextMenuEvent)
            Unit
        }

        18 -> {
            (receiver as HomeViewModel).handleEvent(arg as MenuAction)
            Unit
        }

        // Performs the same call as route 18.
        19 -> {
            (receiver as HomeViewModel).handleEvent(arg as MenuAction)
            Unit
        }

        // ResetEvent navigates back instead of changing the style. Each selection logs, launches a
        // coroutine that saves the choice, and updates the state with mode 1 at once, so the shown
        // state does not wait for the save. Unlike route 9, no onChange callback is invoked.
        20 -> (receiver as HomeStyleViewModel).let { vm ->
            (arg as SerializableBase).also { evt ->
                if (evt == ResetEvent) vm.navigationConductor.sendEvent(BackScreen.INSTANCE)
                else vm.styleState.let { holder ->
                    when (evt) {
                        is IconShapeSelected -> evt.shape.let { shape ->
                            vm.logEvent("IconShapeButton", mapOf("value" to shape.name))
                            vm.viewModelScope.launch(block = ShortcutPrefsSaver(vm, shape))
                            holder.updateState(IconShapeReducer(shape, 1))
                        }

                        is IconSizeSelected -> evt.size.let { size ->
                            vm.logEvent("IconSizeButton", mapOf("value" to size.name))
                            vm.viewModelScope.launch(block = IconPrefsSaver(vm, size))
                            holder.updateState(IconSizeReducer(size, 1))
                        }

                        is GridTypeSelected -> evt.gridType.let { g ->
                            vm.logEvent("GridTypeButton", mapOf("value" to g.name))
                            vm.viewModelScope.launch(block = GridPrefsSaver(vm, g))
                            holder.updateState(GridTypeReducer(g, 1))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            Unit
        }

        // arg is read as any Number and converted to Float, so an Int or Double height works too;
        // route 22 does the same.
        21 -> {
            (receiver as DesktopViewModel).dispatch(ScaledViewStateUpdate((arg as Number).toFloat()))
            Unit
        }

        22 -> {
            (receiver as DesktopViewModel).dispatch(ScaledViewStateUpdate((arg as Number).toFloat()))
            Unit
        }

        23 -> {
            (receiver as DesktopViewModel).onEvent(arg as HomeUiEvent)
            Unit
        }

        // The coroutine runs ProfileSuspendLambda with the view model and the drag event; the
        // route returns right after launching.
        24 -> (receiver as DesktopViewModel).let { vm ->
            vm.viewModelScope.launch(block = ProfileSuspendLambda(vm, arg as DragDropEvent))
            Unit
        }

        25 -> {
            (receiver as DesktopViewModel).handleEvent(arg as ContextMenuEvent)
            Unit
        }

        // LoadItem is constructed and invoked inside the coroutine, so the cast of arg happens
        // there as well.
        26 -> (receiver as DesktopViewModel).let { vm ->
            vm.viewModelScope.launch { LoadItem(vm, arg as GridItemEvent)() }
            Unit
        }

        // Saving the screenshot runs on the io dispatcher from dispatcherFactory, and the route
        // returns Unit without waiting for it.
        27 -> (receiver as DesktopViewModel).let { vm ->
            vm.viewModelScope.launch(
                context = vm.dispatcherFactory.io,
                block = { SaveHomeScreenshot(vm, arg as BitmapHolder)() },
            )
            Unit
        }

        else -> {
            (receiver as CoroutineErrorHandler).handle(arg as Throwable)
            Unit
        }
    }
}
