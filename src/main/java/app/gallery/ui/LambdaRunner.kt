/*
 * Holds the bodies of many no-argument lambdas in one class. The constructor fixes an integer
 * kind, and invoke casts captured and input to the types that kind expects and runs its branch.
 * Most branches pass an event or value to a captured callback or view model and return Unit. The
 * rest return what they compute: an object filled through k calls, a name-to-index map, a one-pair
 * list, a Rect, a Boolean or a step value. Kinds 0 to 28 have branches, and any other kind shows a
 * Toast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.gallery.ui

import android.content.Context
import android.graphics.Rect
import android.widget.Toast
import app.apps.AppsSheetState
import app.contacts.search.SearchContactsViewModel
import app.contacts.search.event.ReloadContacts
import app.contacts.search.event.RetryContacts
import app.contextmenu.model.AppContextMenuItem as ContextMenuItemHolder
import events.RemoveItemEvent
import app.io.ResetEvent
import app.grid.GridItem
import app.desktop.item.AppDrawerItemUiModel
import app.desktop.item.DesktopUiModel
import app.ui.model.OnResizeEnd
import app.flow2.DesktopViewModel
import app.flow2.PagerScrollCoroutine
import app.animation.transition.StepState
import app.launcher.RemoveDesktopItemDto
import app.navigation.AppViewState
import app.news3.NewsViewModel
import ui.action.OnItemClicked as OpenNewsItem
import news.NewsItem
import app.onboarding.action.ToggleAppSelection
import app.onboarding2.OnboardingAppUiModel
import searchsettings.SearchSettingsViewModel
import app.settings.search.event.ReloadSettings
import app.weather.ReducerFunction
import app.widgets.event.WidgetGroupSelected
import app.widgets.ui.WidgetGroupUiModel
import java.util.Locale
import kotlin.reflect.KClass

/**
 * No-argument lambda whose body is picked by [kind]; [captured] and
 * [input] hold the values the selected body closes over.
 */
class LambdaRunner(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val input: Any?,
) : () -> Any? {

    /**
     * Takes the callback before the kind and maps (input, function, kind) onto kind, captured =
     * function and input.
     */
    constructor(input: Any?, function: Function1<*, *>, kind: Int) : this(kind, function, input)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val event = WidgetGroupSelected((input as WidgetGroupUiModel).packageName)
            (captured as Function1<Any?, Any?>).invoke(event)
            Unit
        }
        1 -> {
            val app = input as OnboardingAppUiModel
            val event = ToggleAppSelection(app.packageName, !app.selected)
            (captured as Function1<Any?, Any?>).invoke(event)
            Unit
        }
        2 -> {
            val serializer = captured as I8.B_2
            val serialName = input as String
            val values = serializer.a
            // Builds I8.A_2 from serialName and the number of entries in serializer.a. It then
            // calls k(name, false) once per entry, in order, and returns that object.
            val descriptor: I8.h0_2 = I8.A_2(serialName, values.size)
            for (value in values) {
                descriptor.k(value.name, false)
            }
            descriptor
        }
        3 -> {
            val serialName = captured as String
            val serializer = input as I8.c0_2
            android.support.v4.media.session.a_2.w(
                serialName,
                G8.m_2.e,
                arrayOf<G8.g_2>(),
                ReducerFunction(6, serializer),
            )
        }
        4 -> {
            // Maps every accepted JSON name (alternative names included) to its element index
            val descriptor = captured as G8.g_2
            val json = input as J8.c_2
            val namesMap = LinkedHashMap<String, Int>()
            // Keys are lowercased with Locale.ROOT only when case-insensitive enum decoding is on
            // and the descriptor's kind equals G8.l_2.b.
            val lowercase = json.a.decodeEnumsCaseInsensitive && descriptor.kind == G8.l_2.b
            K8.l_2.p(descriptor, json)
            val elementCount = descriptor.elementsCount
            for (index in 0 until elementCount) {
                val matching = descriptor.getElementAnnotations(index).filterIsInstance<J8.t_2>()
                // Alternative names count only when exactly one J8.t_2 annotation is present. If
                // there are none or several, nothing is added from them for that element.
                val jsonNames = if (matching.size == 1) matching[0] else null
                if (jsonNames != null) {
                    for (alternative in jsonNames.names) {
                        val key = if (lowercase) alternative.lowercase(Locale.ROOT) else alternative
                        K8.l_2.g(namesMap, descriptor, key, index)
                    }
                }
                var elementName: String? = null
                // The element's own name is added only in lowercase mode. In that mode, element 2
                // named Code with alternative CD maps both cd and code to 2.
                if (lowercase) {
                    elementName = descriptor.getElementName(index).lowercase(Locale.ROOT)
                }
                if (elementName != null) {
                    K8.l_2.g(namesMap, descriptor, elementName, index)
                }
            }
            // An empty result is returned as emptyMap instead of the empty LinkedHashMap.
            if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
        }
        // Runs the captured action before the reload event. Kind 7 keeps the same order, and kind
        // 6 swaps the roles of captured and input.
        5 -> {
            (captured as Function0<Any?>).invoke()
            (input as SearchContactsViewModel).handleEvent(ReloadContacts)
            Unit
        }
        6 -> {
            (input as Function0<Any?>).invoke()
            (captured as Function1<Any?, Any?>).invoke(RetryContacts)
            Unit
        }
        7 -> {
            (captured as Function0<Any?>).invoke()
            (input as SearchSettingsViewModel).handleEvent(ReloadSettings)
            Unit
        }
        8 -> {
            val event = OpenNewsItem(input as NewsItem)
            (captured as NewsViewModel).onEvent(event)
            Unit
        }
        // Returns a one-element list that pairs captured with the input class.
        9 -> listOf(Pair(captured as k2.f_2, input as KClass<*>))
        10 -> {
            (captured as Function1<Any?, Any?>).invoke(input)
            Unit
        }
        11 -> {
            (captured as Function1<Any?, Any?>).invoke(input)
            Unit
        }
        12 -> {
            // Passes on the item's onClickEvent, not the item itself.
            val handler = (input as AppDrawerItemUiModel).onClickEvent
            (captured as Function1<Any?, Any?>).invoke(handler)
            Unit
        }
        13 -> {
            (captured as Function1<Any?, Any?>).invoke(input)
            Unit
        }
        14 -> {
            (captured as Function1<Any?, Any?>).invoke(input)
            Unit
        }
        15 -> {
            (captured as Function1<Any?, Any?>).invoke(input)
            Unit
        }
        16 -> {
            val model = (input as ContextMenuItemHolder).action
            (captured as Function1<Any?, Any?>).invoke(model)
            Unit
        }
        17 -> {
            val position = captured as Q.a0_2<*>
            val size = input as Q.a0_2<*>
            // Left and top come from e and f of the packed position, and right and bottom add the
            // high and low 32-bit halves of the packed size. Position (10, 20) with size 100 by 50
            // gives Rect(10, 20, 110, 70).
            Rect(
                i0.b_2.e((position.value as i0.b_2).a).toInt(),
                i0.b_2.f((position.value as i0.b_2).a).toInt(),
                (i0.b_2.e((position.value as i0.b_2).a) + ((size.value as W0.j_2).a shr 32).toInt()).toInt(),
                (i0.b_2.f((position.value as i0.b_2).a) + ((size.value as W0.j_2).a and 0xffffffffL).toInt()).toInt(),
            )
        }
        18 -> {
            val value = (input as Q.Y0_2<*>).value
            (captured as Function1<Any?, Any?>).invoke(value)
            Unit
        }
        19 -> {
            val block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit = PagerScrollCoroutine(input as D.e_2)
            // The PagerScrollCoroutine built from input is passed as the block to u8.y_2.t on
            // captured, with two nulls and 3.
            u8.y_2.t(captured as z8.c_2, null, null, block as Function2<*, *, *>, 3)
            Unit
        }
        20 -> {
            val event = RemoveItemEvent(input as RemoveDesktopItemDto)
            (captured as DesktopViewModel).onEvent(event)
            Unit
        }
        // True when either check holds, and || skips the sheet check once the first one is true.
        21 -> (captured as N.D_2).a.c() == N.x1_2.Expanded ||
            (input as w.w_2).g.value == AppsSheetState.FULLY_OPEN
        22 -> {
            val event = OnResizeEnd(input as GridItem)
            (captured as Function1<Any?, Any?>).invoke(event)
            Unit
        }
        23 -> {
            // A null step state falls back to captured.o().
            val value = (input as Q.a0_2<*>).value as StepState?
            if (value != null) value.step else (captured as D.e_2).o()
        }
        24 -> {
            val id = (input as DesktopUiModel).id
            (captured as Function1<Any?, Any?>).invoke(id)
            Unit
        }
        // a(0) on input runs before ResetEvent is sent.
        25 -> {
            (input as q0.b_2).a(0)
            (captured as Function1<Any?, Any?>).invoke(ResetEvent)
            Unit
        }
        26 -> {
            // input runs only while the app is not the default launcher.
            if (!(captured as AppViewState).isAppSetAsDefaultLauncher) {
                (input as Function0<Any?>).invoke()
            }
            Unit
        }
        // captured.b() runs before input.
        27 -> {
            (captured as h0.o).b()
            (input as Function0<Any?>).invoke()
            Unit
        }
        28 -> {
            (captured as Function1<Any?, Any?>).invoke(input)
            Unit
        }
        else -> {
            // Duration 0 is Toast.LENGTH_SHORT; captured must be a Context and input the message
            // text.
            Toast.makeText(captured as Context, input as String, 0).show()
            Unit
        }
    }
}
