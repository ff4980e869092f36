/*
 * In-memory store of experiments, indexed by name and by each property key that their variants
 * define, plus a feature JSON object and a version string. putExperiment and loadExperiments are
 * synchronized on the cache, and the shown callers lock the same object before clearing or reading
 * the maps. toJson rebuilds a response-shaped JSON object from the active variant of each
 * experiment.
 */
package com.yahoo.android.dallarex.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ExperimentCache {
    public JSONObject feature;
    public String version = "0";
    public final HashMap experimentsByName = new HashMap();
    /**
     * Maps every property key found in any variant of an experiment to that experiment; a key
     * shared by two experiments points to the one added last.
     */
    public final HashMap experimentsByKey = new HashMap();

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // Any exception while building stops the walk and returns whatever has been built so far.
        try {
            jSONObject.put("responseType", "assigned");
            JSONObject jSONObject2 = this.feature;
            if (jSONObject2 != null) {
                jSONObject.put("feature", jSONObject2);
            }
            JSONObject jSONObject3 = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) this.experimentsByName.entrySet()) {
                String str = (String) entry.getKey();
                Experiment experiment = (Experiment) entry.getValue();
                JSONObject jSONObject4 = new JSONObject();
                ExperimentPayload resolveVariant = experiment.resolveVariant();
                // An experiment with no active variant is logged and left out, so the output can
                // list fewer experiments than the cache holds.
                if (resolveVariant == null) {
                    Log.wtf("Experiments", "Cache file reconstruction encountered a null variant");
                } else {
                    jSONObject4.put("variants", resolveVariant.toJson());
                    jSONObject4.put("assigned", resolveVariant.rootKey);
                    jSONObject3.put(str, jSONObject4);
                }
            }
            jSONObject.put("experiments", jSONObject3);
            JSONObject jSONObject5 = this.feature;
            if (jSONObject5 != null) {
                jSONObject.put("feature", jSONObject5);
            }
        } catch (Exception unused) {
        }
        return jSONObject;
    }

    public final synchronized Experiment putExperiment(Experiment experiment) {
        Iterator it = experiment.variants.values().iterator();
        while (it.hasNext()) {
            Iterator it2 = ((ExperimentPayload) it.next()).entries.keySet().iterator();
            while (it2.hasNext()) {
                this.experimentsByKey.put((PropertyKey) it2.next(), experiment);
            }
        }
        // Returns the experiment previously stored under this name, or null; loadExperiments
        // relies on that return value.
        return (Experiment) this.experimentsByName.put(experiment.name, experiment);
    }

    public final synchronized void loadExperiments(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Experiment experiment = (Experiment) it.next();
            // Each incoming experiment is copied into a new object that shares the incoming
            // variants map.
            Experiment experiment2 = new Experiment();
            experiment2.variants = new HashMap();
            experiment2.name = experiment.name;
            experiment2.variants = experiment.variants;
            experiment2.assigned = experiment.assigned;
            experiment2.overridden = experiment.overridden;
            Experiment putExperiment = putExperiment(experiment2);
            // A stored override survives a reload because the copy takes the old entry's
            // overridden value. For example, an old override "v2" with incoming assigned "v1"
            // still resolves to "v2". If the old override was null, the incoming override is
            // replaced by null.
            if (putExperiment != null) {
                experiment2.overridden = putExperiment.overridden;
            }
        }
    }
}
