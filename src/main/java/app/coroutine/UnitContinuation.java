/*
 * Continuation step that rethrows a failed result and otherwise returns it unchanged, taking its
 * context from the completion it wraps.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class UnitContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public UnitContinuation(Continuation completion) {
        super(completion);
    }
}
