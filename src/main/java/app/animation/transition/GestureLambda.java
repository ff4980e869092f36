/*
 * Captures all arguments of one desktop grid call, including two changed-flag words, so it can be
 * replayed from a composer alone. invoke converts both words and forwards the stored state, flags,
 * callbacks and modifier to AppUtils.DesktopGrid in constructor order, returning Unit.
 */
package app.animation.transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.desktop.item.DesktopUiModel;
import app.dragdrop.GridDragAndDropUiModel;
import app.ui.model.GridItemResizeUiModel;
import app.util4.AppUtils;
import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;

import ui.Modifier2;

public final class GestureLambda implements Function2 {
    public final DesktopUiModel $state;
    public final boolean $enabled;
    public final GridItemResizeUiModel $resizeState;
    public final boolean $editMode;
    public final Function1 $onLongPress;
    public final Function1 $onDoubleTap;
    public final GridDragAndDropUiModel $dragState;
    public final Function1 $onDrag;
    public final Function1 $onDragStart;
    public final Function1 $onDragCheckThreshold;
    public final Modifier2 $modifier;
    /**
     * First flag word; only this one has its lowest bit forced on before conversion.
     */
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameter order mirrors DesktopGrid, so a parameter added there needs a field, a constructor
     * slot and a forwarding argument here.
     */
    public GestureLambda(
            DesktopUiModel state,
            boolean enabled,
            GridItemResizeUiModel resizeState,
            boolean editMode,
            Function1 onLongPress,
            Function1 onDoubleTap,
            GridDragAndDropUiModel dragState,
            Function1 onDrag,
            Function1 onDragStart,
            Function1 onDragCheckThreshold,
            Modifier2 modifier,
            int changed,
            int changed1) {
        this.$state = state;
        this.$enabled = enabled;
        this.$resizeState = resizeState;
        this.$editMode = editMode;
        this.$onLongPress = onLongPress;
        this.$onDoubleTap = onDoubleTap;
        this.$dragState = dragState;
        this.$onDrag = onDrag;
        this.$onDragStart = onDragStart;
        this.$onDragCheckThreshold = onDragCheckThreshold;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: stored words 16 and 2 are converted as 17 and 2, since the OR with 1 applies to
        // the first word alone.
        int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
        int changed1 = ComposeHelper.updateChangedFlags(this.$$changed1);
        DesktopUiModel state = this.$state;
        Function1 onDragCheckThreshold = this.$onDragCheckThreshold;
        Modifier2 modifier = this.$modifier;
        // onLongPress, onDoubleTap, onDrag, onDragStart and onDragCheckThreshold share the
        // Function1 type, so their order here must match DesktopGrid's parameters exactly; a swap
        // would compile and misroute gestures.
        AppUtils.DesktopGrid(state, this.$enabled, this.$resizeState, this.$editMode, this.$onLongPress,
                this.$onDoubleTap, this.$dragState, this.$onDrag, this.$onDragStart, onDragCheckThreshold, modifier,
                composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
