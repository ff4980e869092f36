/*
 * Presents two futures as one. Results come only from fallback, while cancel, isCancelled and
 * isDone combine primary with fallback. Once primary is found cancelled or done it is set to null,
 * and from then on it counts as true in each check.
 */
package app.statemachine;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CombinedFuture implements Future {
    public Future primary;
    public final Future fallback;

    public CombinedFuture(Future primary, Future future) {
        this.primary = primary;
        this.fallback = future;
        // Clearing here means a primary that is already finished is never consulted.
        clearIfDone();
    }

    public final void clearIfDone() {
        Future future = this.primary;
        if (future != null) {
            // Either cancelled or done alone is enough to release primary.
            if (future.isCancelled() || this.primary.isDone()) {
                this.primary = null;
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        clearIfDone();
        Future future = this.primary;
        // Returns true only if both cancels succeed. If primary's cancel returns false, && skips
        // cancelling fallback. Example: if primary is already done, it is cleared first and
        // fallback.cancel alone decides.
        return (future != null ? future.cancel(z) : true) && this.fallback.cancel(z);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        // Blocks on fallback only. primary plays no part in the result.
        return this.fallback.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        clearIfDone();
        Future future = this.primary;
        // After primary is cleared, this equals fallback.isCancelled(). The same holds for isDone
        // below.
        return (future != null ? future.isCancelled() : true) && this.fallback.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        clearIfDone();
        Future future = this.primary;
        return (future != null ? future.isDone() : true) && this.fallback.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.fallback.get(j, timeUnit);
    }
}
