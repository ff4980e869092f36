// Stands in for Hilt's application component manager (made-up name): hands on to it, so the
// component is built once, on first use.
package components;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public final class ComponentLazy {
    private final ApplicationComponentManager manager;

    public ComponentLazy(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    public Object component() {
        return manager.generatedComponent();
    }
}
