/*
 * Calls a ProviderBinding lazily and caches the first result it returns; later get() calls hand
 * back the cached object without taking the lock.
 */
package di.singleton;

public final class SingletonProvider implements ProviderBinding {
    /**
     * A unique sentinel, so a null result from the factory is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ProviderBinding factory;

    /** Constructs a new {@link SingletonProvider} if necessary */
    public static ProviderBinding of(ProviderBinding factory) {
        // A binding that is already a SingletonProvider is returned as is, so wrapping twice adds
        // no second cache layer.
        if (factory instanceof SingletonProvider) {
            return factory;
        }
        SingletonProvider lazy = new SingletonProvider();
        lazy.instance = UNINITIALIZED;
        lazy.factory = factory;
        return lazy;
    }

    @Override
    public final Object get() {
        Object result = instance;
        // Double-checked locking: once set, the volatile read skips the lock, and the read inside
        // the lock stops a waiting thread from calling the factory a second time.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // A reentrant call from inside factory.get() on this thread may already have
                    // filled instance; a different object throws, the same one is accepted.
                    var old = instance;
                    if (old != UNINITIALIZED && old != result)
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + old
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    instance = result;
                    // factory is cleared only after the result is stored; if factory.get() throws,
                    // nothing is cached and the next call tries again.
                    factory = null;
                }
            }
        }
        return result;
    }
}
