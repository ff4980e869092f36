/*
 * Sends Screen events into a shared flow and exposes them to readers through the read-only
 * eventFlow wrapper; sendEvent calls tryEmit, so it never suspends.
 */
package app.navigation.routes;

import flow.FlowKt;
import flow.MutableSharedFlow;
import flow.ReadonlySharedFlow;

public final class ScreenEventBus {
    public final MutableSharedFlow events = FlowKt.createSharedFlow(0, 1, null, 5);
    public final ReadonlySharedFlow eventFlow = new ReadonlySharedFlow(events);

    public ScreenEventBus(DefaultScreen defaultScreen) {
    }

    public final void sendEvent(Screen event) {
        events.tryEmit(event);
    }
}
