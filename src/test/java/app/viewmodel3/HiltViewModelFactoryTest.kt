/*
 * Checks that HiltViewModelFactory, built over a ViewModelComponentBuilder for an AppComponent,
 * creates SettingsViewModel through a ViewModelProvider. The created view model's
 * navigationConductor must be the same instance that the component's eventBus provides. The set-up
 * activity only supplies the view model store and the default creation extras that the provider
 * passes to the factory.
 */
package app.viewmodel3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.inject.AppComponent
import app.inject.ScopedComponent
import app.lib.ApiRequestFactory
import app.tasks.TaskBootstrap
import builders.ViewModelComponentBuilder
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HiltViewModelFactoryTest {

    @Test
    fun settingsRouteGetsItsViewModelFromTheGraphOnTheAppEventBus() {
        val component = AppComponent(ApiRequestFactory(), TaskBootstrap(RuntimeEnvironment.getApplication()))
        val factory = HiltViewModelFactory(0, ViewModelComponentBuilder(component, ScopedComponent(component), true))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // The settings route asks for its view model by class, as DestinationContent does.
        val viewModel = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
            .get(SettingsViewModel::class.java)

        // assertSame compares identity, so a second get on the event bus must return the very
        // instance injected into the view model.
        assertSame(component.eventBus.get(), viewModel.navigationConductor)
    }
}
