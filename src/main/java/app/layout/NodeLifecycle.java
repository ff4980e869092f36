/*
 * Node callbacks where only invalidateSelf and measure must be implemented; both invalidation
 * defaults call invalidateSelf, and isSelfPointer is true only for SelfPointerNode instances.
 */
package app.layout;

import app.input.InputEvent;
import app.input.InputPass;
import app.pointer.SelfPointerNode;

public interface NodeLifecycle extends ValueProvider {

    default void forceInvalidate() {
        invalidateSelf();
    }

    default void invalidateLayout() {
        invalidateSelf();
    }

    void invalidateSelf();

    void measure(InputEvent event, InputPass measureResult, long bounds);

    default void onDetached() {
    }

    default boolean isSelfPointer() {
        if (this instanceof SelfPointerNode) {
            return true;
        }
        return false;
    }
}
