/*
 * Coroutine body that does its work in one pass when launched. If the lifecycle owner is resumed
 * at that moment and the flag is off, it logs a "Discover" event for the view model. If the flag
 * is on, it launches a child job in the captured scope that works on the scroll state. It never
 * returns the suspended marker, so each run completes inside a single invokeSuspend call.
 */
package app.compose;

import app.analytics.AnalyticsLogger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import async.CoroutineScopeKt;

import continuations.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;


import androidx.compose.foundation.ScrollState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiscoverOnResumeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final LifecycleOwner lifecycleOwner;
    public final SourceSelectorViewModel target;
    public final ScrollState state;

    /**
     * Arity 2 matches the (scope, continuation) shape of the Function2 it implements; create
     * passes every captured value on to the new instance.
     */
    public DiscoverOnResumeAction(boolean enabled, CoroutineScope scope, LifecycleOwner lifecycleOwner, SourceSelectorViewModel target, ScrollState state, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.scope = scope;
        this.lifecycleOwner = lifecycleOwner;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new DiscoverOnResumeAction(this.enabled, this.scope, this.lifecycleOwner, this.target, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the caller's continuation and runs its body at once
        // with Unit, so the captured fields are its only real input.
        return ((DiscoverOnResumeAction) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SourceSelectorViewModel target = this.target;
        // The cast assumes the owner's lifecycle is a LifecycleRegistry; any other Lifecycle
        // implementation fails here with ClassCastException. The two branches depend on opposite
        // values of the flag, so at most one of them runs.
        if (((LifecycleRegistry) this.lifecycleOwner.getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED && !this.enabled) {
            AnalyticsLogger.logEvent(target, "Discover");
        }
        if (this.enabled) {
            DelayedCallLambda block = new DelayedCallLambda(this.state, null);
            CoroutineScopeKt.launch(this.scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
