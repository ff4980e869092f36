/*
 * Coroutine body that passes its stored DispatchAction and LinkedHashSet to
 * OnboardingViewModel.requestNext when run. It returns Unit without suspending.
 */
package app.onboarding.ui;

import W3.u0_2;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u8.v_2;

public final class CommitSetCoroutine extends d8.i implements Function2 {
    public final DispatchAction item;
    public final LinkedHashSet set;
    public final OnboardingViewModel viewModel;

    public CommitSetCoroutine(OnboardingViewModel onboardingViewModel, DispatchAction dispatchAction, LinkedHashSet linkedHashSet, b8.a_2 continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
        this.item = dispatchAction;
        this.set = linkedHashSet;
    }

    @Override
    public final b8.a_2 a(b8.a_2 continuation, Object obj) {
        DispatchAction dispatchAction = this.item;
        LinkedHashSet linkedHashSet = this.set;
        return new CommitSetCoroutine(this.viewModel, dispatchAction, linkedHashSet, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        v_2 scope = (v_2) obj;
        // Casts the scope, creates a fresh instance through a, and runs it at once with Unit as
        // the resume value, so each invoke works on its own instance.
        return ((CommitSetCoroutine) a((b8.a_2) obj2, scope)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        Object coroutineSingletons = c8.a_2.COROUTINE_SUSPENDED;
        u0_2.Q(obj);
        DispatchAction dispatchAction = this.item;
        LinkedHashSet linkedHashSet = this.set;
        // The set goes to requestNext exactly as stored: this class never copies it, so changes
        // the caller makes before this runs are what requestNext receives.
        this.viewModel.requestNext(dispatchAction, linkedHashSet);
        return Unit.INSTANCE;
    }
}
