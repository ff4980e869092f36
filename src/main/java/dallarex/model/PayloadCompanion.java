/*
 * Companion whose serializer() returns the shared PayloadSerializer.INSTANCE as an E8.a_2.
 */
package dallarex.model;

import org.jetbrains.annotations.NotNull;

public final class PayloadCompanion {
    @NotNull
    public final E8.a_2 serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
