/*
 * Optional hooks for pointer coordinates and time changes, both no-ops.
 */
package app.layout;

import app.measure.Coordinates;

public interface FrameListener extends ValueProvider {

    default void onPointerEvent(Coordinates coordinates) {
    }

    default void onTimeChanged(long time) {
    }
}
