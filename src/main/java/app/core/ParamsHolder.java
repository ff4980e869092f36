package app.core;

import java.util.Map;

/**
 * Keeps the given map reference itself, so later changes to that map show through.
 */
public final class ParamsHolder {
    public final Map<String, String> entries;

    public ParamsHolder(Map<String, String> entries) {
        this.entries = entries;
    }
}
