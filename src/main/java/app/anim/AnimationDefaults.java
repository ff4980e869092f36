/*
 * Holds one shared s.w_2 built from four constant floats.
 */
package app.anim;

public abstract class AnimationDefaults {
    public static final s.w_2 defaultEasing = new s.w_2(0.1f, 0.1f, 0.0f, 1.0f);
}
