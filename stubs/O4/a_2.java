// Stands in for the image loader's image-source metadata base type, which R8 merged into the
// class O4.a_2; each kind of metadata (asset, content, resource, byte buffer) extends it.
// The same merged class holds the app's vertical and horizontal spacers as the compiled UI calls them
// (a Spacer with a height or width), and the String serializer getter, MapSerializer and nullable of kotlinx.serialization.
package O4;

import androidx.compose.foundation.layout.SizeModifiers;

public class a_2 {
    /** VerticalSpacer(height, composer, changed, defaults) */
    public static void l(float height, Q.o composer, int changed, int defaults) {
        z.d_2.b(composer, SizeModifiers.height(c0.o.Companion, height));
    }

    /** The theme's small horizontal spacer (changed, composer): as wide as the small padding. */
    public static void d(int changed, Q.o composer) {
        z.d_2.b(composer, SizeModifiers.width(c0.o.Companion, app.theme.LauncherTheme.dimens(composer).paddingSmall));
    }

    /** The theme's text spacer (changed, composer): as tall as the spacing between two lines of text. */
    public static void f(int changed, Q.o composer) {
        z.d_2.b(composer, SizeModifiers.height(c0.o.Companion, app.theme.LauncherTheme.dimens(composer).textSpacing));
    }

    /** HorizontalSpacer(width, composer, changed, defaults) */
    public static void i(float width, Q.o composer, int changed, int defaults) {
        z.d_2.b(composer, SizeModifiers.width(c0.o.Companion, width));
    }

    /** MapSerializer(key, value) */
    public static kotlinx.serialization.KSerializer<?> j(kotlinx.serialization.KSerializer<Object> key, kotlinx.serialization.KSerializer<Object> value) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(key, value);
    }

    /** String.serializer() */
    public static kotlinx.serialization.KSerializer<String> i0(kotlin.jvm.internal.StringCompanionObject companion) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(companion);
    }

    /** startUndispatchedOrReturn(scope, receiver, block): runs block in scope until it first suspends. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object m0(kotlinx.coroutines.internal.ScopeCoroutine scope, Object receiver, kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }

    /** serializer.nullable */
    public static kotlinx.serialization.KSerializer<?> Y(kotlinx.serialization.KSerializer<?> serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}
