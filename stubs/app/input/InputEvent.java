// Stands in for Compose UI's PointerEvent under the made-up name app.input.InputEvent: the changes of one event, as
// the toolkit's u0.h_2 holds them.
package app.input;

public final class InputEvent {
    public final u0.h_2 changes;

    public InputEvent(u0.h_2 changes) {
        this.changes = changes;
    }
}
