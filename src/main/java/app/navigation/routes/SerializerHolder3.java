package app.navigation.routes;

import app.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerHolder3 {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared OnboardingGraphSerializer singleton; no instance is built per call.
        return OnboardingGraphSerializer.INSTANCE;
    }
}
