package app.snapshot;

import java.util.HashMap;

/**
 * One published view of the config: property values by key, the experiments' assigned variants by
 * experiment name, and the treatments log string. The maps are kept as given.
 */
public final class ConfigSnapshot {
    public final HashMap propertyValues;
    public final HashMap experiments;
    public final String treatments;

    public ConfigSnapshot(HashMap propertyValues, HashMap experiments, String treatments) {
        this.propertyValues = propertyValues;
        this.experiments = experiments;
        this.treatments = treatments;
    }
}
