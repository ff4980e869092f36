/*
 * Route singleton named "Default" with no parent; because equals accepts any DefaultScreen and the
 * hash never changes, lookups keyed on it stay consistent.
 */
package app.navigation.routes;

import app.serialization.Serializable2;
import app.widget.ScreenFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

@Serializable2
public final class DefaultScreen extends Screen {
    @NotNull
    public static final DefaultScreen INSTANCE = new DefaultScreen();
    /**
     * Lazily holds the serializer made by a ScreenFactory given 5; concurrent first calls may each
     * run the factory, yet all callers receive the first value published.
     */
    public static final Object serializerLazy3 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(5));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy3).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "Default";
    }


    @Override
    public final int hashCode() {
        return 740024135;
    }


    private DefaultScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DefaultScreen)) {
            return false;
        }
        return true;
    }
}
