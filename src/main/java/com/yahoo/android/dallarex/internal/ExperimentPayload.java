/*
 * Serializes property entries into the nested JSON form {rootKey: {domain: {key: value, ...}}}.
 */
package com.yahoo.android.dallarex.internal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ExperimentPayload {
    public HashMap<PropertyKey, Object> entries;
    public String rootKey;

    public final JSONObject toJson() {
        final JSONObject rootJson = new JSONObject();
        final JSONObject result = new JSONObject();
        final JSONObject payload = new JSONObject();
        String rootName = null;
        try {
            // Every entry is nested under the domain of whichever entry the HashMap yields first,
            // so entries from other domains land under that same name.
            for (final Map.Entry<PropertyKey, Object> formalEntry : entries.entrySet()) {
                payload.put((formalEntry.getKey()).getKey(), formalEntry.getValue());
                if (rootName == null) {
                    rootName = (formalEntry.getKey()).getDomain();
                }
            }
            result.put(rootName, payload);
            rootJson.put(rootKey, result);
        } catch (final Exception ex) {
            // ignore
        }
        return rootJson;
    }

    @Override
    public final String toString() {
        return rootKey;
    }
}
