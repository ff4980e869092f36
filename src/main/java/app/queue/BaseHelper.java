package app.queue;

import java.util.concurrent.ExecutionException;

/**
 * Base of the cookie helpers: queues work on the shared worker of its ConsentSettings.
 */
public class BaseHelper {
    public final ConsentSettings queue;

    public BaseHelper(ConsentSettings queue, boolean shutdownQueue) {
        this.queue = queue;
    }

    public final void enqueue(Runnable task) {
        queue.executor.execute(task);
    }

    /**
     * Runs the task on the worker and returns once it has run. On the worker itself it runs at
     * once, since waiting there would never end.
     */
    public final void runAndWait(Runnable task) {
        if (Thread.currentThread() == queue.worker) {
            task.run();
            return;
        }
        try {
            queue.executor.submit(task).get();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException ex) {
            throw new RuntimeException(ex.getCause());
        }
    }
}
