/*
 * Holds one shared ComposableLambda wrapping the SpringContent singleton, built once when this
 * class is initialized.
 */
package app.animation.transition;

import composable.ComposableLambda;

public abstract class AnimationDefaults {
    public static final ComposableLambda defaultSpring;

    static {
        SpringContent instance = SpringContent.INSTANCE;
        defaultSpring = new ComposableLambda(-1254241888, instance, false);
    }
}
