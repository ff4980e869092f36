package threads;

/**
 * Worker thread that SwitchThreadFactory hands out for every kind other than 0; it runs the given
 * runnable.
 */
public final class AppComponent extends Thread {
    public AppComponent(Runnable runnable) {
        super(runnable);
    }
}
