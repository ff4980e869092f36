package app.core.flow;

import app.cookie.ConsentListener;

/**
 * Work queued on a cookie helper, chosen by kind. Kind 13 runs once a ConsentListener's worker
 * is up and lets its queued disk tasks through.
 */
public final class LanguageContinuation implements Runnable {
    public final int kind;
    public final Object target;

    public LanguageContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ((ConsentListener) target).queue.resume();
        }
    }
}
