/*
 * Names each new thread Stateside-Background-N, with N rising by one per thread.
 */
package app.statemachine;

import java.util.concurrent.ThreadFactory;

public final class CountingThreadFactory implements ThreadFactory {
    public int count;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // The increment comes before naming, so with count starting at 0 the first thread gets
        // suffix 1.
        this.count++;
        return new Thread(runnable, "Stateside-Background-" + this.count);
    }
}
