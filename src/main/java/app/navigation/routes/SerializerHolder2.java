package app.navigation.routes;

import app.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerHolder2 {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared MainGraphSerializer singleton; no instance is built per call.
        return MainGraphSerializer.INSTANCE;
    }
}
