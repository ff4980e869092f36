/*
 * Keeps one ProviderSwitch in a final field set at construction.
 */
package app.inject;

public final class ComponentHolder {
    public final ProviderSwitch holder;

    public ComponentHolder(ProviderSwitch providerSwitch) {
        this.holder = providerSwitch;
    }
}
