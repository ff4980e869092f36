/*
 * A ProviderBinding that builds a new ViewModelHelper on every call to get.
 */
package app.inject;

import di.viewmodel.ViewModelHelper;

import di.singleton.ProviderBinding;

public final class HelperFactory implements ProviderBinding {
    @Override
    public final Object get() {
        return new ViewModelHelper();
    }
}
