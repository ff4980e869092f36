// Stand-in for the R8-merged helper class V4.a_2; O is Compose's throwIllegalArgumentException, which the
// layout code calls when a measured size would be negative; J and I are kotlinx.serialization's serializer(module, type), M and B its serializersForParameters and
// parametrizedSerializerOrNull;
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

    /** serializersForParameters(module, typeArguments, failOnMissingTypeArgSerializer) */
    public static java.util.List<kotlinx.serialization.KSerializer<Object>> M(kotlinx.serialization.modules.SerializersModule module,
            java.util.List<? extends kotlin.reflect.KType> types, boolean failOnMissing) {
        return kotlinx.serialization.SerializersKt.serializersForParameters(module, types, failOnMissing);
    }

    /** parametrizedSerializerOrNull(kClass, typeArgumentSerializers, elementClassifierIfArray) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.serialization.KSerializer<?> B(kotlin.reflect.KClass<?> kClass,
            java.util.List<? extends kotlinx.serialization.KSerializer<Object>> serializers, kotlin.jvm.functions.Function0 elementClassifier) {
        return kotlinx.serialization.SerializersKt.parametrizedSerializerOrNull((kotlin.reflect.KClass) kClass, serializers, elementClassifier);
    }

    /** A text button (text, modifier, loading, icon, iconDescription, startPadding, endPadding, ..., colors,
     *  enabled flag, onClick, composer, changed, changed1, defaults): its label in a node; the stand-in draws no
     *  button around it. */
    public static void k(String text, c0.o modifier, boolean loading, Object icon, Object iconDescription, float startPadding,
                         float endPadding, float elevation, Object shape, Object colors, boolean disabled,
                         kotlin.jvm.functions.Function0<?> onClick, Q.o composer, int changed, int changed1, int defaults) {
        composer.W();
        N.a2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
        composer.p(true);
    }
}
