package app.navigation.routes;

import app.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerHolder4 {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared OnboardingPermissionsScreenSerializer singleton; no instance is built per call.
        return OnboardingPermissionsScreenSerializer.INSTANCE;
    }
}
