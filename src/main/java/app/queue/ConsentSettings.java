package app.queue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one worker thread that a cookie provider and every helper built with the same instance
 * share, so their tasks run one at a time and in the order they were queued.
 */
public final class ConsentSettings {
    volatile Thread worker;
    final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "BCookieProvider");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });
}
