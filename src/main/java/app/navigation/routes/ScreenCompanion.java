/*
 * Exposes Screen's lazily built serializer: the first serializer() call runs the factory, and
 * later calls return the stored value.
 */
package app.navigation.routes;

import app.serialization.KSerializer;
import kotlin.Lazy;
import org.jetbrains.annotations.NotNull;

public final class ScreenCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)Screen.serializerLazy).getValue();
    }

    public ScreenCompanion() {
    }
}
