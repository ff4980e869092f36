// Stands in for the standard library's CombinedContext (internal; obfuscated name kotlin.coroutines.c_2): a context
// of an element on the right of the context to its left; get and fold walk both, minusKey drops one element.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

public final class c_2 implements CoroutineContext {
    private final Element element;
    private final CoroutineContext left;

    public c_2(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        if (element.get(key) != null) return left;
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) return this;
        if (newLeft == EmptyCoroutineContext.INSTANCE) return element;
        return new c_2(element, newLeft);
    }
}
