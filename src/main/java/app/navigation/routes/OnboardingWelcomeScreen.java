/*
 * Parentless route object for "OnboardingWelcome"; every OnboardingWelcomeScreen equals every
 * other and all share one constant hash, which keeps hash-based collections consistent.
 */
package app.navigation.routes;

import app.serialization.KSerializer;
import app.serialization.Serializable2;
import app.widget.ScreenFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.jetbrains.annotations.NotNull;

@Serializable2
public final class OnboardingWelcomeScreen extends Screen {
    @NotNull
    public static final OnboardingWelcomeScreen INSTANCE = new OnboardingWelcomeScreen();
    /**
     * Holds the serializer lazily; a ScreenFactory given 8 creates it on the first serializer()
     * call and later calls return that same value.
     */
    public static final Object serializerLazy6 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(8));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy6).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "OnboardingWelcome";
    }


    @Override
    public final int hashCode() {
        return 2132406861;
    }


    private OnboardingWelcomeScreen() {
    }


    /**
     * Checks the type only, as the class has no state to compare.
     */
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof OnboardingWelcomeScreen)) {
            return false;
        }
        return true;
    }
}
