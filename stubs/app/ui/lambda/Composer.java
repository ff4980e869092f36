// Stand-in for the Compose runtime's Composer under the made-up name the cleaned-up callers import; the one
// composer class the stand-in runtime creates, so it passes wherever a Q.o is asked for.
package app.ui.lambda;

public class Composer extends Q.o {
    /** Composer.Empty: what rememberedValue() returns for a slot not yet written. */
    public static final Object Empty = Q.k_2.a;

    public Composer(Q.Composition composition) { super(composition); }
}
