// Stands in for an R8-merged class's Compose stability flag (its $stable field) under its obfuscated name.
package app.config;

public final class GridConfig {
    public static final int stable = 0;
}
