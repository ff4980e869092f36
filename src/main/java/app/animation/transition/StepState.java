/*
 * Base of ForwardStep and BackwardStep; step is compared against the current page index.
 */
package app.animation.transition;

public abstract class StepState {
    public final int step;

    public StepState(int step) {
        this.step = step;
    }
}
