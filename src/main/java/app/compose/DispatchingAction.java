/*
 * Zero-argument callback whose behaviour is chosen by an integer kind. Kind 0 launches a coroutine
 * in a scope and attaches a completion handler, and kind 1 triggers the home screen's on-resume
 * data load. Any other kind passes three float values to an animation callback. What target,
 * first, second and third must hold depends on kind.
 */
package app.compose;

import app.flow2.DesktopViewModel;
import app.flow2.HomeScreenUi;
import app.search.ActionHandler;
import app.ui.lambda.AnimatedValue;
import app.ui.lambda.FloatProvider;

import async.CoroutineScopeKt;

import lambdas.AnimatedContent3;

import kotlinx.coroutines.CoroutineScope;

import N.w1_2;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingAction(int kind, Object target, Object first, Object second, Object third) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the untyped fields to the types it needs, so a kind paired with the
        // wrong objects fails with ClassCastException when invoked.
        switch (this.kind) {
            case 0:
                SuspendCallLambda action = new SuspendCallLambda((w1_2) this.first, null);
                // The same first value goes both to the launched block and to the completion
                // handler, which runs once the launched job ends.
                CoroutineScopeKt.launch((CoroutineScope) this.target, null, null, action, 3).invokeOnCompletion(new ActionHandler((w1_2) this.first, (Function1) this.second, (AppModule) this.third, 1));
                return Unit.INSTANCE;
            case 1:
                HomeScreenUi.loadDataOnResume((LifecycleOwner) this.target, (D.e_2) this.first, (Q.Y0_2) this.second, (DesktopViewModel) this.third);
                return Unit.INSTANCE;
            // The providers are read at invoke time, not at construction, so each call passes
            // their current values.
            default:
                ((AnimatedContent3) this.target).invoke(((FloatProvider) this.first).getValue(), ((FloatProvider) this.second).getValue(), ((FloatProvider) this.third).getValue());
                return Unit.INSTANCE;
        }
    }
}
