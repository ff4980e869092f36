/*
 * Reports which experiment treatments are in force. `_collect` reads the active snapshot and
 * prefers its single treatments string over the values of its experiments map.
 * `snapshotActiveValues` rebuilds the shared `cache` from that result under the cache's own lock
 * and returns a separate copy.
 */
package com.yahoo.android.dallarex.internal;

import java.util.HashMap;
import java.util.HashSet;

import app.snapshot.ConfigSnapshot;
import app.strings.StringUtils;

public final class ActiveConfigSet {
    public volatile HashSet cache;
    public ConfigSnapshot activeConfig;
    public ConfigSnapshot fetchedConfig;

    /**
     * Returns an empty set when no snapshot is active. The experiments map is used only when
     * treatments is empty, so the result never holds both kinds of value.
     */
    public final HashSet _collect() {
        final HashSet out = new HashSet();

        final ConfigSnapshot config = activeConfig;
        if (config == null) {
            return out;
        }

        final String treatments = config.treatments;
        if (!StringUtils.isEmpty(treatments)) {
            out.add(treatments);
        } else {
            final HashMap experiments = config.experiments;
            if (experiments != null) {
                out.addAll(experiments.values());
            }
        }

        return out;
    }

    public final HashSet snapshotActiveValues() {
        // `cache` must already be assigned, since synchronizing on a null field throws.
        synchronized (cache) {
            cache.clear();
            cache.addAll(_collect());
            // Callers get a copy, so iterating it cannot clash with a later refresh of `cache`.
            return new HashSet(cache);
        }
    }
}
