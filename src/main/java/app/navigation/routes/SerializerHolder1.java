package app.navigation.routes;

import app.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerHolder1 {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared LoginGraphSerializer singleton; no instance is built per call.
        return LoginGraphSerializer.INSTANCE;
    }
}
