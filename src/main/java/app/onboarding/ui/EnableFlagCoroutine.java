/*
 * Coroutine body that, when run, stores true into the held a0_2 state and returns Unit without
 * suspending.
 */
package app.onboarding.ui;

import Q.a0_2;

import W3.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u8.v_2;

public final class EnableFlagCoroutine extends d8.i implements Function2 {
    public final a0_2 state;

    public EnableFlagCoroutine(a0_2 mutableState, b8.a_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final b8.a_2 a(b8.a_2 continuation, Object obj) {
        // Ignores the second argument and builds a fresh instance on the same state for the given
        // continuation.
        return new EnableFlagCoroutine(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        v_2 scope = (v_2) obj;
        // Runs that fresh instance at once with Unit, so the flag is set on the first pass.
        return ((EnableFlagCoroutine) a((b8.a_2) obj2, scope)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        Object coroutineSingletons = c8.a_2.COROUTINE_SUSPENDED;
        u0_2.Q(obj);
        // Storing true is repeatable: running the body again leaves the state true.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
