/*
 * Experiment with named variant payloads, an assigned variant key and an optional override.
 * resolveVariant picks the active payload. Ordering and equality both compare only the root keys
 * of the active payloads, never the names.
 */
package com.yahoo.android.dallarex.internal;

import strings.StringHelper;

import java.util.HashMap;

public final class Experiment implements Comparable {
    public String assigned;
    public String name;
    public String overridden;
    public HashMap variants;

    public final int compareAssignment(Experiment experiment) {
        ExperimentPayload resolveVariant = resolveVariant();
        String str = null;
        String str2 = resolveVariant != null ? resolveVariant.rootKey : null;
        ExperimentPayload resolveVariant2 = experiment.resolveVariant();
        if (resolveVariant2 != null) {
            str = resolveVariant2.rootKey;
        }
        // A present root key sorts after a missing one, and two missing keys compare equal;
        // otherwise the keys compare as strings. For example, root key "b" against a missing key
        // gives 1.
        return ((str2 == null) ^ (str == null)) ? str2 != null ? 1 : -1 : (str2 != null || str != null) ? str2.compareTo(str) : 0;
    }

    public final ExperimentPayload resolveVariant() {
        // An override beats the assignment, and the value "___none___" forces no variant. An
        // override or assignment that is not a key in variants also gives null.
        String str = this.overridden;
        if (str != null) {
            if (str.equals("___none___")) {
                return null;
            }
            return (ExperimentPayload) this.variants.get(this.overridden);
        }
        String str2 = this.assigned;
        if (str2 != null) {
            return (ExperimentPayload) this.variants.get(str2);
        }
        return null;
    }

    public Experiment() {
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareAssignment((Experiment) obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Two experiments with different names are equal when their active root keys match.
        return Experiment.class == obj.getClass() && compareAssignment((Experiment) obj) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{name=");
        sb.append(this.name);
        sb.append(", variants=");
        sb.append(this.variants.toString());
        sb.append(", assigned=");
        sb.append(this.assigned);
        sb.append(", overridden=");
        return StringHelper.appendWithSuffix(this.overridden, "}", sb);
    }
}
