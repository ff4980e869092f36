/*
 * Companion whose serializer() returns the shared RequestSerializer.INSTANCE as an E8.a_2.
 */
package dallarex.model;

import org.jetbrains.annotations.NotNull;

public final class RequestCompanion {
    @NotNull
    public final E8.a_2 serializer() {
        return RequestSerializer.INSTANCE;
    }
}
