// Stand-in for the Kotlin library's Continuation under its obfuscated name (b8.a_2). Compiled state machines
// take and return it; Adapter lets a continuation from the real library (a coroutine's completion) pass as one.
package b8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface a_2 extends Continuation<Object> {
    /** Wraps a library continuation, unless it already is one. */
    @SuppressWarnings("unchecked")
    static a_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof a_2) return (a_2) continuation;
        return new Adapter((Continuation<Object>) continuation);
    }

    final class Adapter implements a_2 {
        private final Continuation<Object> delegate;

        Adapter(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
