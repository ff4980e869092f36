/*
 * Singleton route "Search" with no parent node; equality is by type alone and the hash is fixed,
 * so any two references to it behave identically in sets and maps.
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
public final class SearchScreen extends Screen {
    @NotNull
    public static final SearchScreen INSTANCE = new SearchScreen();
    /**
     * Created on first use by a ScreenFactory given 9; PUBLICATION mode tolerates parallel first
     * calls and returns only the first result stored.
     */
    public static final Object serializerLazy7 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(9));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy7).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "Search";
    }


    @Override
    public final int hashCode() {
        return -1209392158;
    }


    private SearchScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SearchScreen)) {
            return false;
        }
        return true;
    }
}
