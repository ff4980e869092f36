/*
 * Picks the thread type by kind. Kind 0 gives a plain Thread named Stateside-Background-0, and any
 * other kind wraps the runnable in an AppComponent.
 */
package app.statemachine;

import java.util.concurrent.ThreadFactory;

import threads.AppComponent;

public final class SwitchThreadFactory implements ThreadFactory {
    public final int kind;

    public SwitchThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Every thread made with kind 0 gets this same name.
                return new Thread(runnable, "Stateside-Background-0");
            default:
                return new AppComponent(runnable);
        }
    }
}
