/*
 * Route singleton printed as "OnboardingStages" that sits at the top with no parent node; equals
 * ignores identity and accepts any instance of the class, and the hash is a constant, so the pair
 * stays consistent.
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
public final class OnboardingStagesScreen extends Screen {
    @NotNull
    public static final OnboardingStagesScreen INSTANCE = new OnboardingStagesScreen();
    /**
     * Serializer built once on demand by a ScreenFactory given 7; under PUBLICATION mode racing
     * threads may each build one, but only the first is kept.
     */
    public static final Object serializerLazy5 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(7));
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)(Object)serializerLazy5).getValue();
    }

    @Override
    public final ScreenNode getParent() {
        return null;
    }

    @NotNull
    @Override
    public final String toString() {
        return "OnboardingStages";
    }


    @Override
    public final int hashCode() {
        return 1214725354;
    }


    private OnboardingStagesScreen() {
    }


    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof OnboardingStagesScreen)) {
            return false;
        }
        return true;
    }
}
