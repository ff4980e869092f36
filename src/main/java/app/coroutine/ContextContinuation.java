/*
 * Continuation step that rethrows a failed result and otherwise hands the result back unchanged,
 * running in the coroutine context given at construction.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.CoroutineContext;

public final class ContextContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ContextContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
