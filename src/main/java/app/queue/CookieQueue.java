package app.queue;

import java.util.LinkedList;

/**
 * Tasks for one helper. While paused they wait in pendingTasks; resume hands them to the
 * helper's worker in the order they came. Once resumed, a task runs on the worker at once.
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

    public void enqueue(Runnable task) {
        synchronized (this) {
            if (paused) {
                pendingTasks.add(task);
                return;
            }
        }
        // Runs it and waits (outside the lock, which a task may need), so a caller reading the
        // task's out slot (getCookieData) sees it filled.
        owner.runAndWait(task);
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
