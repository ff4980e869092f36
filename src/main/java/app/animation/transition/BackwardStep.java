/*
 * StepState for moving back; StepFlowCollector decrements its step until page 0.
 */
package app.animation.transition;

public final class BackwardStep extends StepState {
    public BackwardStep(int i) {
        super(i);
    }
}
