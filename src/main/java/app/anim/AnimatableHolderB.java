/*
 * Holds one C2.o value, fixed at construction, in spec.
 */
package app.anim;

public final class AnimatableHolderB {
    public final C2.o spec;

    public AnimatableHolderB(C2.o spec) {
        this.spec = spec;
    }
}
