package app.queue;

import java.util.LinkedList;

/**
 * Tasks for one helper. While paused they wait in pendingTasks; resume hands them to the
 * helper's worker in the order they came.
 */
public final class CookieQueue {
    public final BaseHelper owner;
    public boolean paused;
    public LinkedList pendingTasks = new LinkedList();
    public int state;

    public CookieQueue(BaseHelper owner, boolean paused) {
        this.owner = owner;
        this.paused = paused;
    }

    public synchronized void enqueue(Runnable task) {
        if (paused) {
            pendingTasks.add(task);
        } else {
            owner.enqueue(task);
        }
    }

    public synchronized void resume() {
        paused = false;
        while (!pendingTasks.isEmpty()) {
            owner.enqueue((Runnable) pendingTasks.removeFirst());
        }
    }

    /** Runs the task on the worker, past any pause, and returns once it has run. */
    public void runSync(Runnable task) {
        owner.runAndWait(task);
    }
}
