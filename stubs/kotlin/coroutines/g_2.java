// Stands in for the standard library's EmptyCoroutineContext under its obfuscated name; hands on to it.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

public final class g_2 implements CoroutineContext {
    public static final g_2 d = new g_2();

    private g_2() {
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return this;
    }
}
