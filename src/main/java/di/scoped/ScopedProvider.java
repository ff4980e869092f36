/*
 * Wraps a factory so the first result it returns is cached and handed back by later get() calls,
 * using double-checked locking over volatile fields.
 */
package di.scoped;

import X7.a_2;

public final class ScopedProvider implements a_2 {
    /**
     * A sentinel distinct from any value a factory can return, so a factory that returns null
     * still counts as done.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ScopedFactory factory;

    /** Constructs a new {@link ScopedProvider} if necessary */
    public static a_2 of(ScopedFactory factory) {
        if ((Object) factory instanceof ScopedProvider) {
            return factory;
        }
        var lazy = new ScopedProvider();
        lazy.instance = UNINITIALIZED;
        lazy.factory = factory;
        return lazy;
    }

    @Override
    public final Object get() {
        // The fast path reads the volatile field without locking; the second read inside the lock
        // stops a thread that waited from calling the factory again.
        var result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // synchronized is reentrant, so if factory.get() called this get() again on
                    // the same thread, instance may already be set; a different object there
                    // throws, the same one is kept.
                    var old = instance;
                    if (old != UNINITIALIZED && old != result)
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + old
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    instance = result;
                    // The factory is never called again once a result is stored, so its reference
                    // is dropped; if factory.get() throws, instance stays UNINITIALIZED and the
                    // next call retries.
                    factory = null;
                }
            }
        }
        return result;
    }
}
