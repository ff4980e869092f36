package app.config;

/**
 * A configuration slot picked by its kind.
 */
public final class ConfigValue {
    public final int kind;

    public ConfigValue(int kind) {
        this.kind = kind;
    }
}
