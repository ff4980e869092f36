/*
 * Holds one C2.o value, fixed at construction, in spec.
 */
package app.anim;

public final class AnimatableHolderA {
    public final C2.o spec;

    public AnimatableHolderA(C2.o spec) {
        this.spec = spec;
    }
}
