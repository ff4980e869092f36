/*
 * Turns a desktop item into an event handed to the onEvent callback when invoked with no
 * arguments, choosing the event by a variant given at construction.
 */
package app.animation.transition;

import app.desktop.item.DesktopAppItemUiModel;
import app.desktop.item.DesktopItemModel;

import events.LaunchItemEvent;
import event.ItemEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CookieCallbackTask implements Function0 {
    public final int $variant;
    public final Function1 $onEvent;
    public final DesktopItemModel $state;

    public CookieCallbackTask(Function1 onEvent, DesktopItemModel state, int variant) {
        this.$variant = variant;
        this.$onEvent = onEvent;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends a new ItemEvent carrying the item id; any other variant forwards the
        // item's own click event.
        switch (this.$variant) {
            case 0:
                {
                    ItemEvent event = new ItemEvent(this.$state.getId());
                    this.$onEvent.invoke(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Throws ClassCastException unless the state is a DesktopAppItemUiModel.
                    LaunchItemEvent clickEvent = ((DesktopAppItemUiModel) this.$state).getOnClickEvent();
                    this.$onEvent.invoke(clickEvent);
                    return Unit.INSTANCE;
                }
        }
    }
}
