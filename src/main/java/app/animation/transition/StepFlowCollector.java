/*
 * Drives step-by-step page scrolling from a flow of booleans: a false value that arrives while
 * isScrolling is false takes one step from the pending StepState in stateModel, and any other
 * value just rewrites isScrolling. A step either hands a new ForwardStep or BackwardStep to
 * AppUtils.updateStateAndLaunch or clears stateModel, so stepping stops at the first or last page,
 * or when the step no longer matches the current page.
 */
package app.animation.transition;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.desktop.item.DesktopUiModel;
import app.ui.lambda.MutableState;
import app.util4.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import prefs.PrefsRepository;

import kotlinx.coroutines.CoroutineScope;

public final class StepFlowCollector implements FlowCollector {
    public final MutableState $isScrolling;
    public final MutableState $stateModel;
    public final PrefsRepository $param;
    public final DesktopUiModel $state;
    public final CoroutineScope $scope;

    public StepFlowCollector(PrefsRepository prefsRepository, MutableState isScrolling, MutableState stateModel, CoroutineScope coroutineScope, DesktopUiModel desktopUiModel) {
        this.$isScrolling = isScrolling;
        this.$stateModel = stateModel;
        this.$param = prefsRepository;
        this.$state = desktopUiModel;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Unboxing throws NullPointerException if the flow emits null.
        boolean booleanValue = (Boolean) obj;
        MutableState isScrolling = this.$isScrolling;
        // Taking a step sets isScrolling to true, so further false values are ignored until a true
        // value resets it to false in the else branch.
        if (!(Boolean) isScrolling.getValue() && !booleanValue) {
            isScrolling.setValue(Boolean.TRUE);
            MutableState stateModel = this.$stateModel;
            StepState value = (StepState) stateModel.getValue();
            if (value != null) {
                boolean isForward = value instanceof ForwardStep;
                PrefsRepository prefsRepository = this.$param;
                DesktopUiModel desktopUiModel = this.$state;
                int step = value.step;
                CoroutineScope coroutineScope = this.$scope;
                MutableState scrolling = this.$isScrolling;
                if (isForward) {
                    // Example with five pages (last index 4) and current page 2: ForwardStep(2)
                    // launches ForwardStep(3); with current page 4, or a step of 1, stateModel is
                    // cleared.
                    if (step == prefsRepository.getCurrentPage() && prefsRepository.getCurrentPage() != CollectionsKt.getLastIndex(desktopUiModel.getPages())) {
                        AppUtils.updateStateAndLaunch(coroutineScope, stateModel, scrolling, prefsRepository, desktopUiModel, new ForwardStep(++step));
                    } else {
                        stateModel.setValue(null);
                    }
                } else {
                    if (!(value instanceof BackwardStep)) {
                        // Only the two StepState subclasses are expected; any other subclass fails
                        // here.
                        throw new NoWhenBranchMatchedException();
                    }
                    if (step == prefsRepository.getCurrentPage() && prefsRepository.getCurrentPage() != 0) {
                        AppUtils.updateStateAndLaunch(coroutineScope, stateModel, scrolling, prefsRepository, desktopUiModel, new BackwardStep(--step));
                    } else {
                        stateModel.setValue(null);
                    }
                }
            }
        } else {
            isScrolling.setValue(!booleanValue);
        }
        return Unit.INSTANCE;
    }
}
