/*
 * Holds a map of named values behind a final field; the map is stored as given.
 */
package app.core;

import java.util.Map;

public final class ParamsHolder {
    public final Map<String, Object> entries;

    public ParamsHolder(Map<String, Object> entries) {
        this.entries = entries;
    }
}
