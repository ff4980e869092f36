/*
 * Top-level route object for "Home", which has no parent; all instances compare equal and share
 * one constant hash, matching the equals and hashCode contract.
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
public final class HomeScreen extends Screen {
    @NotNull
    public static final HomeScreen INSTANCE = new HomeScreen();
    /**
     * The serializer is not created at class load but on the first serializer() call, from a
     * ScreenFactory given 6, and is then reused.
     */
    public static final Object serializerLazy4 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(6));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy4).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        // Returns null: there is no parent node to walk up to.
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "Home";
    }


    @Override
    public final int hashCode() {
        return -846268007;
    }


    private HomeScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof HomeScreen)) {
            return false;
        }
        return true;
    }
}
