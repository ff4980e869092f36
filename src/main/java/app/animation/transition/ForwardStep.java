/*
 * StepState for moving ahead; StepFlowCollector increments its step until the last page.
 */
package app.animation.transition;

public final class ForwardStep extends StepState {
    public ForwardStep(int i) {
        super(i);
    }
}
