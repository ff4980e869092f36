package app.diagnostics;

import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Report form entries (key to value, for the JSON parts of a report), and the text description of
 * a device configuration.
 */
public final class ConfigurationDetails {
    public final HashMap entries;

    public ConfigurationDetails(int capacity) {
        this.entries = new HashMap(capacity);
    }

    public ConfigurationDetails() {
        this.entries = null;
    }

    /** A null value is kept under its key. */
    public void add(String key, String value) {
        entries.put(key, value);
    }

    /**
     * One name=value line per public instance field of the configuration; the locale fields are
     * left out unless includeLocaleName is set.
     */
    public String describe(boolean includeLocaleName, Configuration configuration) {
        StringBuilder builder = new StringBuilder();
        for (Field field : Configuration.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())
                    || (!includeLocaleName && field.getName().startsWith("locale"))) {
                continue;
            }
            try {
                builder.append(field.getName()).append('=').append(field.get(configuration)).append('\n');
            } catch (IllegalAccessException e) {
                builder.append(field.getName()).append("=N/A\n");
            }
        }
        return builder.toString();
    }
}
