/*
 * Singleton route "Settings" without a parent; equality depends only on the type and the hash is a
 * fixed value, consistent with that equality.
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
public final class SettingsScreen extends Screen {
    @NotNull
    public static final SettingsScreen INSTANCE = new SettingsScreen();
    /**
     * Built lazily by a ScreenFactory given 10 on the first serializer() call; PUBLICATION mode
     * lets racing threads compute it, but every caller sees the first stored result.
     */
    public static final Object serializerLazy8 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(10));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy8).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "Settings";
    }


    @Override
    public final int hashCode() {
        return -2038705187;
    }


    private SettingsScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SettingsScreen)) {
            return false;
        }
        return true;
    }
}
