package app.viewmodel3

import activity.ActivityResultHost
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import builders.ViewModelComponentBuilder
import checks.ArgumentChecks
import collections.MapBuilder
import di.AppComponent
import app.inject.ScopedComponent
import app.inject.ScopedProviders
import entrypoints.ComposeLayout
import holders.ExtrasHolder
import maps.FrozenMap
import providers.InstanceProvider
import retained.RetainedComponentViewModel
import retained.ViewModelComponentEntryPoint
import utils.CoroutineUtils
import java.io.Closeable

/**
 * The value of kind selects the construction path. For kind 0, owner must be a
 * ViewModelComponentBuilder; for any other kind it must be an ActivityResultHost. Otherwise the
 * casts below throw ClassCastException.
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
                // Each created view model gets its own lifecycle, which is notified through the
                // closeable registered at the end of this branch.
                val lifecycle = ClearableLifecycle()
                val builder = owner as ViewModelComponentBuilder
                val savedStateHandle = extras.createSavedStateHandle()
                val viewModelComponent = ScopedProviders(
                    builder.appComponent as AppComponent,
                    builder.scopedComponent as ScopedComponent,
                    savedStateHandle,
                )
                val providers = CoroutineUtils.getEntryPoint(
                    viewModelComponent,
                    ViewModelFactoriesEntryPoint::class.java
                ) as ScopedProviders
                // 24 is the number of entries put below, so keep it in step when adding or
                // removing a provider.
                ArgumentChecks.checkNonNegative(24, "expectedSize")
                val mapBuilder = MapBuilder(24)
                mapBuilder.put("j7.c", providers.j7cViewModelProvider)
                mapBuilder.put("l6.s", providers.l6sViewModelProvider)
                mapBuilder.put("u7.f", providers.u7fViewModelProvider)
                mapBuilder.put("b6.g", providers.b6gViewModelProvider)
                mapBuilder.put("c6.i", providers.c6iViewModelProvider)
                mapBuilder.put("l7.h", providers.l7hViewModelProvider)
                mapBuilder.put("r6.B0", providers.r6b0ViewModelProvider)
                mapBuilder.put("e6.l", providers.e6lViewModelProvider)
                mapBuilder.put("H6.i", providers.h6iViewModelProvider)
                mapBuilder.put("I6.d", providers.i6dViewModelProvider)
                mapBuilder.put("L6.e", providers.l6eViewModelProvider)
                mapBuilder.put("N6.k", providers.n6kViewModelProvider)
                mapBuilder.put("P6.f", providers.p6fViewModelProvider)
                mapBuilder.put("Q6.i", providers.q6iViewModelProvider)
                mapBuilder.put("W6.n", providers.w6nViewModelProvider)
                mapBuilder.put("Z6.t", providers.z6tViewModelProvider)
                mapBuilder.put("b7.f", providers.b7fViewModelProvider)
                mapBuilder.put("d7.c", providers.d7cViewModelProvider)
                mapBuilder.put("g7.d", providers.g7dViewModelProvider)
                mapBuilder.put("T6.h", providers.t6hViewModelProvider)
                mapBuilder.put("i7.c", providers.i7cViewModelProvider)
                mapBuilder.put("z6.A", providers.z6aViewModelProvider)
                mapBuilder.put("h6.k", providers.h6kViewModelProvider)
                mapBuilder.put("C6.E", providers.c6eViewModelProvider)
                val viewModelMap = mapBuilder.build()
                if (modelClass == null) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // The provider map is keyed by class name
                val provider = viewModelMap.get(modelClass.name) as InstanceProvider?
                val creationCallback = extras[CreationCallbackKeys.CALLBACK] as ((Any?) -> Any?)?
                CoroutineUtils.getEntryPoint(
                    viewModelComponent,
                    ViewModelFactoriesEntryPoint::class.java
                ) as ViewModelFactoriesEntryPoint
                // A class must have exactly one of a provider or an assisted factory. Which one it
                // has decides whether a creation callback is required.
                val assistedFactory = FrozenMap.EMPTY.get(modelClass)
                val viewModel: ViewModel
                // Without an assisted factory, a creation callback is an error and the provider
                // must exist.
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
                    viewModel = provider.get() as ViewModel
                } else {
                    // Having both bindings is treated as an internal inconsistency, hence
                    // AssertionError rather than IllegalStateException.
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
                    // The callback receives the assisted factory and must return the view model
                    // instance.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // When the view model is cleared, this closeable runs and notifies the lifecycle
                // created above.
                val closeable = Closeable(lifecycle::notifyCleared)
                viewModel.addCloseable(closeable)
                return viewModel as T
            }

            else -> {
                // The holder carries these creation extras into the retained view model.
                val holder = ExtrasHolder()
                holder.extras = extras
                val singletonComponent = (
                    ComposeLayout.entryPointOf(
                        owner as ActivityResultHost,
                        ViewModelComponentEntryPoint::class.java
                    ) as AppComponent
                ).singletonComponent
                // Every retained view model gets a new ScopedComponent built from the singleton
                // component.
                val scopedComponent = ScopedComponent(singletonComponent)
                return RetainedComponentViewModel(scopedComponent, holder) as T
            }
        }
    }
}
