/*
 * Bundles three onboarding callbacks into one Function1: kind picks the branch, and each branch
 * casts the four untyped fields to the roles it needs. Kind 0 handles one permission result;
 * OnboardingViewModel.requestNext builds it for each permission it requests. That branch reports
 * the result, submits a reducer on refusal, and launches CommitSetCoroutine with the view model,
 * the done action and the set still to request. Kind 1 hands layout values out through three Ref
 * holders instead of its return value. Any other kind registers the welcome and stages screens in
 * a navigation graph, and every branch returns Unit.
 */
package app.onboarding.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.L_2
import animation2.DefaultAnimationSpecs
import app.compose.util.ComposeUtils
import app.compose.util2.UiHelpers
import app.flow2.ActionHandlers
import app.gallery.ui.LambdaRunner
import app.inject.ActionLambda
import app.measure.ScrollState
import app.navigation.ComposeDefaults
import app.navigation.ComposeWrapper
import app.navigation.RouteContent
import app.navigation.routes.OnboardingStagesScreen
import app.navigation.routes.OnboardingWelcomeScreen
import app.onboarding3.AppSelection
import app.weather.ReducerFunction
import composition.ComposableBlock
import app.coroutines.CoroutineLauncher as CoroutineScopeKt
import destinations.ScreenDestinationBuilder
import destinations.ScreenNavigator
import kotlin.collections.V_2
import kotlin.collections.z_2
import kotlin.jvm.internal.Ref
import layout.DrawScope
import layout.LayoutUtils
import navgraph.NavGraphBuilder
import tweens.TweenSpecs
import W0.b_2 as PixelDensity

class OnboardingCallbacks(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val stateRef: Any?,
    @JvmField val action: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // In this branch, owner is the view model, viewModel is the AppSelection just
                // requested, stateRef is the done action and action is the set still to request,
                // matching how requestNext builds the callback.
                val granted = arg as Boolean
                val selection = viewModel as AppSelection
                val permission = selection.permission
                val resultStr = granted.toString()
                val eventProps = V_2.e(
                    Pair(
                        "permission",
                        permission.name
                    ), Pair("result", resultStr)
                )
                val vm = owner as OnboardingViewModel
                val callbacks = stateRef as DispatchAction
                val selectedPermissions = action as LinkedHashSet<Any>
                // Every result is reported under permission_request_result with the permission
                // name and the result as the string "true" or "false". Only a refusal also submits
                // ReducerFunction(10, selection).
                vm.reportEvent("permission_request_result", eventProps)
                if (!granted) {
                    vm.submitAction(ReducerFunction(10, selection))
                }
                // The next step runs in a launched coroutine, so this callback returns right away.
                // The same mutable set that requestNext shrinks is passed on.
                CoroutineScopeKt.launch(
                    L_2.i(vm),
                    null,
                    null,
                    CommitSetCoroutine(vm, callbacks, selectedPermissions, null),
                    3
                )
                return Unit
            }

            1 -> {
                val scope = arg as DrawScope
                // Width and height from LayoutUtils.boundsOf are packed into one Long for the
                // first Ref. The second Ref gets the scope's position for offset 0L, and the third
                // gets the result of C(1) on the action value.
                val layoutUtils = LayoutUtils.boundsOf(scope)
                val packed = UiHelpers.packFloatPair(
                    layoutUtils.width(),
                    layoutUtils.height()
                )
                val ref1 = owner as Ref.LongRef
                ref1.element = packed
                val ref2 = viewModel as Ref.LongRef
                ref2.element = scope.positionOf(0L)
                val ref3 = stateRef as Ref.FloatRef
                ref3.element = (action as PixelDensity).C(1)
                return Unit
            }

            else -> {
                // Builds two destinations that share the back dispatcher, runner, scroll state and
                // adjuster. They differ only in the RouteContent index (0 for welcome, 1 for
                // stages), their deep link, their content keys and their transitions.
                val builder = arg as NavGraphBuilder
                val welcomeLinks = z_2.c(
                    ComposeUtils.buildDeepLink(
                        ActionHandlers(
                            26
                        )
                    )
                )
                val actions = viewModel as LambdaRunner
                val backDispatcher = owner as OnBackPressedDispatcher
                val callbacks = stateRef as ScrollState
                val adjuster = action as Function1<Any?, Any?>
                val welcomeContent = ComposableBlock(
                    1383004150, RouteContent(
                        backDispatcher,
                        actions,
                        callbacks,
                        adjuster,
                        0
                    ), true
                )

                // Each destination fetches the ScreenNavigator from the graph builder's navigator
                // provider and is keyed by its screen class and the shared type map.
                val builderWelcome = ScreenDestinationBuilder(
                    builder.navigatorProvider.getNavigator(ScreenNavigator::class.java) as ScreenNavigator,
                    OnboardingWelcomeScreen::class,
                    ComposeDefaults.typeMap,
                    ComposableBlock(
                        814353029, ComposeWrapper(
                            welcomeContent,
                            3
                        ), true
                    )
                )
                for (link in welcomeLinks) {
                    builderWelcome.addDeepLink(link)
                }
                // The welcome screen sets no transition of its own in any direction, unlike the
                // stages screen below.
                builderWelcome.enterTransition = null
                builderWelcome.exitTransition = null
                builderWelcome.popEnterTransition = null
                builderWelcome.popExitTransition = null
                builder.addDestination(builderWelcome)

                val stagesLinks = z_2.c(
                    ComposeUtils.buildDeepLink(
                        ActionHandlers(
                            19
                        )
                    )
                )
                val welcomeAnim = DefaultAnimationSpecs.fade(
                    TweenSpecs.create(
                        200,
                        300,
                        null,
                        4
                    ), 2
                )
                val stagesContent = ComposableBlock(
                    723138590, RouteContent(
                        backDispatcher,
                        actions,
                        callbacks,
                        adjuster,
                        1
                    ), true
                )

                val builderStages = ScreenDestinationBuilder(
                    builder.navigatorProvider.getNavigator(ScreenNavigator::class.java) as ScreenNavigator,
                    OnboardingStagesScreen::class,
                    ComposeDefaults.typeMap,
                    ComposableBlock(
                        814353029, ComposeWrapper(
                            stagesContent,
                            4
                        ), true
                    )
                )
                for (link in stagesLinks) {
                    builderStages.addDeepLink(link)
                }
                builderStages.enterTransition = null
                // One fade, wrapped in an ActionLambda, serves as both the exit and the pop-exit
                // transition of the stages screen, so leaving it forward or back looks the same;
                // enter and pop-enter stay null.
                val welcomeAnimSpec = ActionLambda(3, welcomeAnim)
                builderStages.exitTransition = welcomeAnimSpec
                builderStages.popEnterTransition = null
                builderStages.popExitTransition = welcomeAnimSpec
                // Welcome is added before stages, so the graph holds them in that order.
                builder.addDestination(builderStages)
                return Unit
            }
        }
    }
}
