package app.config;

/**
 * A configuration slot picked by its kind.
 */
public final class ConfigValue {
    public final int kind;

    public ConfigValue(int kind) {
        this.kind = kind;
    }

    /** okio's File.toOkioPath(), merged into this class by R8: the file's path. */
    public static okio.Path fromFile(java.io.File file) {
        return okio.Path.get(file);
    }
}
