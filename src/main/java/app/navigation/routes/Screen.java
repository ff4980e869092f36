/*
 * Base type for the route singletons, serialized through ScreenSerializer; the companion's
 * serializer() reads serializerLazy, built on first use by a ScreenFactory given 3.
 */
package app.navigation.routes;

import app.serialization.Serializable2;
import app.widget.ScreenFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.jetbrains.annotations.NotNull;

@Serializable2
@kotlinx.serialization.Serializable(with = ScreenSerializer.class)
public abstract class Screen implements ScreenNode {
    @NotNull
    public static final ScreenCompanion Companion = new ScreenCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(3));
    public Screen() {
    }
}
