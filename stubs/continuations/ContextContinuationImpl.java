// Stands in for the Kotlin library's ContinuationImpl constructed with an explicit coroutine context,
// under a made-up name; hands on to kotlin.coroutines.jvm.internal.ContinuationImpl.
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContextContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
