/*
 * Creates view models for a ViewModelProvider in one of two ways, chosen by kind. For kind 0 the
 * owner is cast to ViewModelComponentBuilder. A ScopedProviders is built around a SavedStateHandle
 * taken from the creation extras, and a map from class name to provider is filled from it. The
 * requested class is then resolved either through its provider or, when an assisted factory
 * exists, through a creation callback found in the extras. For any other kind the owner's entry
 * point yields the singleton component, and a RetainedComponentViewModel holding the extras is
 * returned.
 */
package app.viewmodel3

import activity.ActivityResultHost
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import builders.ViewModelComponentBuilder
import app.util4.AppUtils
import collections.MapBuilder
import app.inject.AppComponent
import app.inject.ScopedComponent
import app.inject.ScopedProviders
import entrypoints.ComposeLayout
import holders.ExtrasHolder
import maps.FrozenMap
import di.singleton.ProviderBinding as InstanceProvider
import retained.RetainedComponentViewModel
import retained.ViewModelComponentEntryPoint
import utils.CoroutineUtils
import java.io.Closeable
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY

/**
 * kind picks the path in create; owner must be a ViewModelComponentBuilder when kind is 0 and an
 * ActivityResultHost otherwise, or the casts in create throw ClassCastException.
 */
class HiltViewModelFactory(
    val kind: Int,
    val owner: Any,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        when (kind) {
            // Kind 0 builds view models from the component's provider map,
            // any other kind builds the retained component view model.
            0 -> {
                // A fresh ClearableLifecycle is made for each created view model and is bound to
                // it through a Closeable at the end of this branch.
                val lifecycle = ClearableLifecycle()
                val builder = owner as ViewModelComponentBuilder
                // createSavedStateHandle needs the saved-state and store owner keys in the extras
                // and throws IllegalArgumentException without them, so the extras must come from a
                // provider with a saved-state owner.
                val savedStateHandle = extras.createSavedStateHandle()
                // A new ScopedProviders is built on every create call, wrapping both parent
                // components and this call's SavedStateHandle.
                val viewModelComponent = ScopedProviders(
                    builder.appComponent as AppComponent,
                    builder.scopedComponent as ScopedComponent,
                    savedStateHandle,
                )
                // The entry point lookup is cast back to ScopedProviders, and every provider field
                // read below comes from that object.
                val providers = CoroutineUtils.getEntryPoint(
                    viewModelComponent,
                    ViewModelFactoriesEntryPoint::class.java
                ) as ScopedProviders
                // The expected size 24 equals the number of put calls that follow.
                AppUtils.checkNotNegative(24, "expectedSize")
                val mapBuilder = MapBuilder(24)
                mapBuilder.put("app.settings2.SettingsViewModel", providers.settingsViewModelProvider)
                mapBuilder.put("app.desktop.home.HomeViewModel", providers.homeViewModelProvider)
                mapBuilder.put("app.navigation.LauncherViewModel", providers.launcherViewModelProvider)
                mapBuilder.put("debugdrawer.DebugDrawerViewModel", providers.debugDrawerViewModelProvider)
                mapBuilder.put("app.compose.SourceSelectorViewModel", providers.sourceSelectorViewModelProvider)
                mapBuilder.put("app.home.style.HomeStyleViewModel", providers.homeStyleViewModelProvider)
                mapBuilder.put("app.flow2.DesktopViewModel", providers.desktopViewModelProvider)
                mapBuilder.put("app.news3.NewsViewModel", providers.newsViewModelProvider)
                mapBuilder.put("app.settings.SettingsViewModel", providers.desktopLayoutViewModelProvider)
                mapBuilder.put("app.onboarding.OnboardingViewModel", providers.onboardingAppsViewModelProvider)
                mapBuilder.put("app.onboarding3.OnboardingViewModel", providers.onboardingViewModelProvider)
                mapBuilder.put("app.onboarding.ui.OnboardingViewModel", providers.onboardingPermissionsViewModelProvider)
                mapBuilder.put("app.onboarding.style.OnboardingStyleState", providers.onboardingStyleStateProvider)
                mapBuilder.put("app.onboarding.welcome.OnboardingWelcomeViewModel", providers.onboardingWelcomeViewModelProvider)
                mapBuilder.put("app.search2.SearchAppsViewModel", providers.searchAppsViewModelProvider)
                mapBuilder.put("app.contacts.search.SearchContactsViewModel", providers.searchContactsViewModelProvider)
                mapBuilder.put("meltavex.MeltaVexViewModel", providers.meltaVexViewModelProvider)
                mapBuilder.put("searchsettings.SearchSettingsViewModel", providers.searchSettingsViewModelProvider)
                mapBuilder.put("search.SearchViewModel", providers.searchViewModelProvider)
                mapBuilder.put("app.search.SearchEventSink", providers.searchEventSinkProvider)
                mapBuilder.put("app.viewmodel3.SettingsViewModel", providers.trackedScreenViewModelProvider)
                mapBuilder.put("app.wallpaper3.WallpaperViewModel", providers.scaleContinuationProvider)
                mapBuilder.put("app.weather.viewmodel.WeatherViewModel", providers.weatherViewModelProvider)
                mapBuilder.put("app.gallery.ui.WidgetDrawerViewModel", providers.imageContinuationProvider)
                // Keys are fully qualified class names, so a view model class that is renamed or
                // moved without updating its key finds no provider and reaches the missing-binding
                // error below.
                val viewModelMap = mapBuilder.build()
                if (modelClass == null) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // The provider map is keyed by class name
                val provider = viewModelMap.get(modelClass.name) as InstanceProvider?
                val creationCallback = extras[CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                CoroutineUtils.getEntryPoint(
                    viewModelComponent,
                    ViewModelFactoriesEntryPoint::class.java
                ) as ViewModelFactoriesEntryPoint
                // A non-null assisted factory sends creation through the callback path; null sends
                // it through the provider path.
                val assistedFactory = FrozenMap.EMPTY.get(modelClass)
                val viewModel: ViewModel
                // Exactly one source must apply: without an assisted factory there must be a
                // provider and no callback; with one there must be a callback and no provider. For
                // example, a class found in the map but called with a callback in the extras
                // throws IllegalStateException here.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // The provider builds the instance, and the cast assumes the bound object is a
                    // ViewModel.
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and returns the built instance.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // Closeables added to a ViewModel are closed when it is cleared, so clearing this
                // view model calls notifyCleared on its lifecycle.
                val closeable = Closeable(lifecycle::notifyCleared)
                viewModel.addCloseable(closeable)
                // Unchecked cast: a bound object that is not of modelClass only fails where the
                // caller uses it.
                return viewModel as T
            }

            else -> {
                // The holder carries this call's extras into the retained view model.
                val holder = ExtrasHolder()
                holder.extras = extras
                // The entry point is read from the owner and cast to AppComponent; its self
                // property gives the singleton component.
                val singletonComponent = (
                    ComposeLayout.entryPointOf(
                        owner as ActivityResultHost,
                        ViewModelComponentEntryPoint::class.java
                    ) as AppComponent
                ).self
                // A new ScopedComponent is built per call and kept by the retained view model
                // together with the extras holder.
                val scopedComponent = ScopedComponent(singletonComponent)
                return RetainedComponentViewModel(scopedComponent, holder) as T
            }
        }
    }
}
