package state;

import com.yahoo.android.dallarex.internal.Experiment;
import com.yahoo.android.dallarex.internal.ExperimentCache;

/**
 * What one config load works with: the SDK's environment, context, metadata, SDK list, parameter
 * resolver and experiment cache, and the cached config it starts from.
 */
public final class ConfigState {
    public Object environment;
    public Object appContext;
    public Object storage;
    public Object httpClient;
    public Object sessionInfo;
    public Object configCache;
    public Object content;

    /**
     * Selects a variant of a known experiment on this device; it takes precedence over the
     * assigned one. The caller holds the experiment cache's lock.
     */
    public final void putValue(String experimentName, String variant) {
        Experiment experiment = (Experiment) ((ExperimentCache) configCache).experimentsByName.get(experimentName);
        if (experiment != null) {
            experiment.overridden = variant;
        }
    }
}
