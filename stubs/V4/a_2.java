// Stand-in for the R8-merged helper class V4.a_2; O is Compose's throwIllegalArgumentException, which the
// layout code calls when a measured size would be negative; J and I are kotlinx.serialization's serializer(module, type);
// i is the app's home style options content, which the onboarding style stage shows.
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

    /**
     * The home style options of the model, each choice sent to onChange. The stand-in renderer draws nothing, so
     * the content only keys its group on the model it shows.
     */
    public static void i(Object model, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onChange, Q.o composer, int changed) {
        composer.V(model);
        composer.p(false);
    }

    /** invalidateDraw(node): the stand-in toolkit draws nothing, so there is no draw pass to schedule. */
    public static void w(Object node) {
    }
}
