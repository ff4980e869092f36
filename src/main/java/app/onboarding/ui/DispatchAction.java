package app.onboarding.ui;

import app.widget.StateReducer;

import stageevents.NextPressed;
import stageevents.PreviousPressed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final OnboardingViewModel owner;

    public DispatchAction(OnboardingViewModel onboardingViewModel, int i) {
        this.kind = i;
        this.owner = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 (the system back) steps back and kind 1 forward. Every other kind submits a
        // StateReducer built with 9 instead of an event.
        switch (this.kind) {
            case 0:
                this.owner.onEvent(PreviousPressed.INSTANCE);
                break;
            case 1:
                this.owner.onEvent(NextPressed.INSTANCE);
                break;
            default:
                this.owner.submitAction(new StateReducer(9));
                break;
        }
        return Unit.INSTANCE;
    }
}
