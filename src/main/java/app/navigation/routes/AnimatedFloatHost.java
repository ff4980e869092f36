/*
 * Holds one shared ScreenNavType built with true, created once when the class loads.
 */
package app.navigation.routes;

public abstract class AnimatedFloatHost {
    public static final ScreenNavType defaultSpec = new ScreenNavType(true);
}
