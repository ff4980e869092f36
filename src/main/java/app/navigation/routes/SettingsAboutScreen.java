/*
 * Route singleton "SettingsAbout" that reports no parent; equals accepts any instance of the type
 * and hashCode returns one constant, keeping the two consistent.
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
public final class SettingsAboutScreen extends Screen {
    @NotNull
    public static final SettingsAboutScreen INSTANCE = new SettingsAboutScreen();
    /**
     * Serializer created lazily by a ScreenFactory given 11, so nothing is built until
     * serializer() is first called; afterwards the stored value is returned each time.
     */
    public static final Object serializerLazy9 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(11));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy9).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        // Returns null, so this route has no enclosing node.
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "SettingsAbout";
    }


    @Override
    public final int hashCode() {
        return -640597584;
    }


    private SettingsAboutScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SettingsAboutScreen)) {
            return false;
        }
        return true;
    }
}
