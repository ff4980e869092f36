// Stand-in for the R8-merged helper class V4.a_2; O is Compose's throwIllegalArgumentException, which the
// layout code calls when a measured size would be negative; J and I are kotlinx.serialization's serializer(module, type).
package V4;

public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<Object> J(kotlinx.serialization.modules.SerializersModule module, kotlin.reflect.KType type) {
        return (kotlinx.serialization.KSerializer<Object>) kotlinx.serialization.SerializersKt.serializer(module, type);
    }

    /** serializer(module, java type) */
    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<Object> I(W5.g_2 module, java.lang.reflect.Type type) {
        return (kotlinx.serialization.KSerializer<Object>) kotlinx.serialization.SerializersKt.serializer(module.module, type);
    }

    public static void O(String message) {
        throw new IllegalArgumentException(message);
    }
}
