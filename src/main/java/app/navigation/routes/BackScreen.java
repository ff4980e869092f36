/*
 * Single route object printed as "Back", with no parent node; equals matches any BackScreen and
 * hashCode is a fixed constant, so the value behaves the same wherever it is used as a key.
 */
package app.navigation.routes;

import app.serialization.KSerializer;
import app.serialization.Serializable2;
import app.widget.ScreenFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.jetbrains.annotations.NotNull;

@Serializable2
public final class BackScreen extends Screen {
    @NotNull
    public static final BackScreen INSTANCE = new BackScreen();
    /**
     * Built on the first serializer() call by a ScreenFactory given 4; PUBLICATION mode may run
     * that factory on several racing threads, but only the first stored result is ever returned.
     */
    public static final Object serializerLazy2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(4));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy2).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "Back";
    }


    @Override
    public final int hashCode() {
        return -846460511;
    }


    private BackScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BackScreen)) {
            return false;
        }
        return true;
    }
}
