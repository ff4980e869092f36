// Stands in for Compose UI's PointerEventPass under the made-up name app.input.InputPass: the toolkit's u0.i pass.
package app.input;

public final class InputPass {
    public final u0.i pass;

    public InputPass(u0.i pass) {
        this.pass = pass;
    }
}
