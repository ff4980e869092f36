/*
 * Abstract holder exposing one static int constant, DEFAULT, set to zero.
 */
package app.lib;

public abstract class ConstantHolder extends ConstantHolderBase {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
