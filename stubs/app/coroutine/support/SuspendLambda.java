// Stands in for the Kotlin library's SuspendLambda (the base of compiled suspend lambdas) under a made-up
// name. The lambdas written against it are continuations of any result type (they return themselves from
// create as Continuation<Unit>), which the library's class, a Continuation<Object>, can't be; so this one
// keeps the library's contract itself: invokeSuspend runs the body, and a finished body resumes completion.
package app.coroutine.support;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendLambda implements Continuation, SuspendFunction {
    private final int arity;
    private final Continuation completion;

    public SuspendLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public int getArity() {
        return arity;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return;
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
