package app.navigation.routes;

/**
 * Every route shown returns null here, marking it top-level.
 */
public interface ScreenNode {
    ScreenNode getParent();
}
