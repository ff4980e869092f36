/*
 * Child component that keeps its parent AppComponent, a reference to itself and one
 * ViewModelHelper binding.
 */
package app.inject;

import di.scope.ComponentScope;
import di.scope.ScopeLifecycle;

import dagger.hilt.internal.GeneratedComponent;

import di.singleton.ProviderBinding;
import di.singleton.SingletonProvider;

public final class ScopedComponent implements ComponentScope, ScopeLifecycle, GeneratedComponent {
    public final ProviderBinding helperProvider;
    public final AppComponent component;
    public final ScopedComponent self = this;

    public ScopedComponent(AppComponent appComponent) {
        this.component = appComponent;
        // SingletonProvider.of wraps the HelperFactory, which itself creates a new ViewModelHelper
        // on each call.
        this.helperProvider = SingletonProvider.of(new HelperFactory());
    }
}
