/*
 * Returns the shared WallpaperSerializer INSTANCE as the serializer; nothing is built per call.
 */
package app.navigation.routes;

import app.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class EventSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return WallpaperSerializer.INSTANCE;
    }
    public EventSerializerHolder() {
    }
}
