/*
 * Holds one shared J0.x_2 built from null and a fresh J0.v_2.
 */
package app.anim;

public abstract class FlingDefaults {
    public static final J0.x_2 defaultDecay = new J0.x_2(null, new J0.v_2());
}
