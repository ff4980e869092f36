/*
 * Maps each network result from the weather flow onto the view model's ForecastState. StateHolder
 * results become Loaded, DesktopStateLoaded becomes Unavailable, DesktopState becomes Failed, and
 * AppContext becomes Loading only when this collector was made for a refresh.
 */
package app.weather.viewmodel

import app.network.EmptyState as DesktopStateLoaded
import app.network.ErrorState as DesktopState
import app.network.NetworkResult as StateHolderWrapper
import app.network.RefreshState as AppContext
import app.network.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsCollector(
    val viewModel: WeatherViewModel,
    val refresh: Boolean,
    val scope: CoroutineScope
) : FlowCollector<StateHolderWrapper> {
    override suspend fun emit(value: StateHolderWrapper) {
        // Branches are checked in order and the first match wins; a result that matches none of
        // them leaves the state unchanged.
        when (value) {
            is StateHolder<*> -> {
                viewModel.events.updateState {
                    Loaded(
                        weather = NotificationAction.action(value, scope)
                    )
                }
            }

            is DesktopStateLoaded -> viewModel.events.updateState {
                Unavailable
            }

            is AppContext -> {
                // Only a refresh shows the loading state again.
                if (refresh) viewModel.events.updateState {
                    Loading
                }
            }

            is DesktopState -> viewModel.events.updateState {
                Failed
            }
        }
    }
}
