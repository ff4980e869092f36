package app.navigation.routes;

import app.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerHolder5 {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared TransparentDetailSerializer singleton; no instance is built per call.
        return TransparentDetailSerializer.INSTANCE;
    }
}
