/*
 * Parentless route object printed as "SettingsHomeStyle"; any two instances compare equal and
 * share a constant hash, so it can key maps and sets without identity concerns.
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
public final class SettingsHomeStyleScreen extends Screen {
    @NotNull
    public static final SettingsHomeStyleScreen INSTANCE = new SettingsHomeStyleScreen();
    /**
     * Lazy holder for the serializer, filled on the first serializer() call by a ScreenFactory
     * given 12; with PUBLICATION mode, concurrent first calls may each run the factory but only
     * the first result sticks.
     */
    public static final Object serializerLazy10 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(12));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy10).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "SettingsHomeStyle";
    }


    @Override
    public final int hashCode() {
        return -191709003;
    }


    private SettingsHomeStyleScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SettingsHomeStyleScreen)) {
            return false;
        }
        return true;
    }
}
