/*
 * Maps one untyped input to one output through a branch picked by the constructor index, which
 * never changes afterwards. Most branches take a view-state data class and return a copy with one
 * field changed, such as collapsing drawer groups, stepping the onboarding stage or toggling a
 * dialog. Others look up serializers, add descriptor elements, format a map entry, log a message
 * or return a fixed state. Every branch starts with an `as` cast, so an input of the wrong type
 * for the index throws ClassCastException.
 */
package app.widget

import android.view.View
import app.compose.ViewState as SourceSelectorState
import app.contacts.search.PermissionStatus
import app.contacts.search.SearchContactsViewState
import app.flow2.HomeViewState
import app.gallery.ui.WidgetDrawerViewState
import app.logging.Logger2
import app.news3.NewsIdle
import app.news3.NewsLoading
import app.news3.NewsState
import app.onboarding.ui.OnboardingStage
import app.onboarding.ui.OnboardingStagesViewState
import app.search2.SearchAppsViewState as SearchViewState
import app.search2.SearchAppItem
import app.search2.SearchAppsViewState
import app.settings.SettingsViewState
import app.weather.viewmodel.Unavailable as EmptyForecastState
import app.weather.viewmodel.ForecastState
import app.weather.viewmodel.Failed as WeatherFailure
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializerOrNull

// Runs one of several small lambda bodies, chosen by index.
@OptIn(InternalSerializationApi::class)
class StateReducer(
    private val index: Int
): Function1<Any?, Any?> {
    /**
     * The unchecked suppression covers the KClass<Any> casts in branches 3 and 4.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (index) {
        0 -> {
            // Only checks the type: the cast throws on a non-View input, and the result is always
            // Unit.
            input as View
            Unit
        }

        1 -> run {
            input as WidgetDrawerViewState
            // Collapses every group, e.g. three groups with one expanded become three collapsed
            // ones, and all other fields are kept.
            input.copy(
                groups = input.groups.map { group ->
                    group.copy(
                        isExpanded = false,
                    )
                }
            )
        }

        2 -> {
            input as i0.b_2
            Unit
        }

        3 -> run {
            input as KClass<Any>
            // Falls back to a PolymorphicSerializer only when no serializer is found and I8.f0_2.g
            // accepts the class; otherwise the result is null.
            input.serializerOrNull() ?: if (I8.f0_2.g(input)) PolymorphicSerializer(input) else null
        }

        4 -> run {
            input as KClass<Any>
            (input.serializerOrNull() ?: if (I8.f0_2.g(input)) PolymorphicSerializer(input) else null)?.nullable
        }

        5 -> run {
            input as ClassSerialDescriptorBuilder
            Unit
        }

        6 -> run {
            input as SourceSelectorState
            input.copy(showSourceSelector = true)
        }

        7 -> run {
            input as ClassSerialDescriptorBuilder
            // Adds the five named elements in this fixed order, each built from ScreenFactory
            // indices 15 to 19.
            input.element("JsonPrimitive", J8.p_2(ScreenFactory(15)))
            input.element("JsonNull", J8.p_2(ScreenFactory(16)))
            input.element("JsonLiteral", J8.p_2(ScreenFactory(17)))
            input.element("JsonObject", J8.p_2(ScreenFactory(18)))
            input.element("JsonArray", J8.p_2(ScreenFactory(19)))
            Unit
        }

        8 -> run {
            input as Map.Entry<*, *>
            val key = input.key as String
            val value = input.value as JsonElement
            buildString {
                // K8.z_2.a writes the key into the builder before the colon; the value is then
                // appended through its toString, giving a "key:value" string.
                K8.z_2.a(key, this)
                append(':')
                append(value)
            }
        }

        9 -> run {
            input as OnboardingStagesViewState
            // Advances one stage but stops at the last entry, e.g. with 4 stages index 3 stays 3.
            input.copy(stageIndex = (input.stageIndex + 1).coerceAtMost(OnboardingStage.entries.size - 1))
        }

        10 -> run {
            input as OnboardingStagesViewState
            // Steps back one stage but never below 0.
            input.copy(stageIndex = (input.stageIndex - 1).coerceAtLeast(0))
        }

        11 -> run {
            input as SearchViewState
            input.copy(searchText = "")
        }

        12 -> run {
            input as SearchAppsViewState
            // Visible only when at least one item is a SearchAppItem.App; an empty list hides it.
            input.copy(isVisible = input.apps.filter { it is SearchAppItem.App }.isNotEmpty())
        }

        13 -> run {
            input as SearchContactsViewState
            val permissionStatus = input.permissionStatus
            // A null status hides the section; a non-granted status shows it even with no
            // contacts, and GRANTED shows it only when contacts are present.
            input.copy(
                isVisible = permissionStatus != null &&
                    (permissionStatus != PermissionStatus.GRANTED || input.contacts.isNotEmpty())
            )
        }

        14 -> run {
            input as String
            Logger2.log("No installed app found with packageName: $input")
            Unit
        }

        15 -> run {
            input as SettingsViewState
            input.copy(isDialogVisible = false)
        }

        16 -> run {
            input as SettingsViewState
            input.copy(isDialogVisible = true)
        }

        17 -> run {
            input as c9.h_2
            val root = c9.g_2.t
            U1.j_2.i(input.a)
        }

        18 -> run {
            input as c9.h_2
            true
        }

        19 -> run {
            input as Boolean
            Unit
        }

        20 -> run {
            input as NewsState
            // Ignores the current news state and always returns NewsLoading.
            NewsLoading
        }

        21 -> run {
            input as NewsState
            NewsIdle
        }

        // Returns the input itself after the cast.
        22 -> input as g2.h_2

        23 -> run {
            input as y0.P_2
            Unit
        }

        24 -> run {
            input as ForecastState
            EmptyForecastState
        }

        25 -> run {
            input as ForecastState
            WeatherFailure
        }

        26 -> run {
            input as ForecastState
            EmptyForecastState
        }

        27 -> run {
            input as Throwable
            Unit
        }

        28 -> run {
            input as HomeViewState
            input.copy(screenshotRequested = false)
        }

        else -> run {
            // Any index other than 0 to 28, negatives included, lands here and turns on edit mode.
            input as HomeViewState
            input.copy(inEditMode = true)
        }
    }
}
