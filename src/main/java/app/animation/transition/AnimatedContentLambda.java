/*
 * Captures every argument of a grid page call, including two changed-flag words and a defaults
 * word, so the whole call can be replayed later from a composer alone. invoke takes the composer
 * from its first argument, converts the three flag words and forwards all captured values to
 * CoroutineUtilsKt.gridPage in constructor order, returning Unit. No field changes after
 * construction, so each replay reads the same stored values.
 */
package app.animation.transition;

import app.desktop.item.DesktopPageUiModel;
import app.dragdrop.GridDragAndDropUiModel;
import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;
import app.ui.model.GridItemResizeUiModel;

import app.ui.util.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class AnimatedContentLambda implements Function2 {
    public final DesktopPageUiModel $page;
    public final boolean $animateHeight;
    public final GridItemResizeUiModel $resizeState;
    public final boolean $scrollable;
    public final boolean $active;
    public final int $columnCount;
    public final int $rowCount;
    public final GridDragAndDropUiModel $dragState;
    public final Function0 $onOpen;
    public final Function1 $onTap;
    public final Function2 $onDrag;
    public final Function1 $onLongPress;
    public final Function0 $onDragEnd;
    public final Function2 $onResize;
    public final Function2 $onDrop;
    public final Function1 $onDragStart;
    public final Function1 $onDelete;
    public final Function1 $onEdit;
    public final Function1 $onSelect;
    public final Function1 $onDoubleTap;
    public final float $scale;
    public final Modifier2 $modifier;
    public final Function1 $onSizeChanged;
    /**
     * First flag word; invoke sets its lowest bit before conversion, while the second word and the
     * defaults word are converted unchanged.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Passed through updateChangedFlags like the flag words, unlike StateLambda, which hands its
     * defaults word over as stored.
     */
    public final int $$default;

    /**
     * Takes the values in the exact order gridPage expects them, so adding or moving a parameter
     * here must be mirrored in the forwarding call in invoke.
     */
    public AnimatedContentLambda(
            DesktopPageUiModel page,
            boolean animateHeight,
            GridItemResizeUiModel resizeState,
            boolean scrollable,
            boolean active,
            int columnCount,
            int rowCount,
            GridDragAndDropUiModel dragState,
            Function0 onOpen,
            Function1 onTap,
            Function2 onDrag,
            Function1 onLongPress,
            Function0 onDragEnd,
            Function2 onResize,
            Function2 onDrop,
            Function1 onDragStart,
            Function1 onDelete,
            Function1 onEdit,
            Function1 onSelect,
            Function1 onDoubleTap,
            float scale,
            Modifier2 modifier,
            Function1 onSizeChanged,
            int changed,
            int changed1,
            int defaults) {
        this.$page = page;
        this.$animateHeight = animateHeight;
        this.$resizeState = resizeState;
        this.$scrollable = scrollable;
        this.$active = active;
        this.$columnCount = columnCount;
        this.$rowCount = rowCount;
        this.$dragState = dragState;
        this.$onOpen = onOpen;
        this.$onTap = onTap;
        this.$onDrag = onDrag;
        this.$onLongPress = onLongPress;
        this.$onDragEnd = onDragEnd;
        this.$onResize = onResize;
        this.$onDrop = onDrop;
        this.$onDragStart = onDragStart;
        this.$onDelete = onDelete;
        this.$onEdit = onEdit;
        this.$onSelect = onSelect;
        this.$onDoubleTap = onDoubleTap;
        this.$scale = scale;
        this.$modifier = modifier;
        this.$onSizeChanged = onSizeChanged;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With $$changed = 8, the value 9 is what gets converted; a value whose lowest bit is
        // already set, such as 9, is unchanged by the OR.
        int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
        int changed1 = ComposeHelper.updateChangedFlags(this.$$changed1);
        int defaults = ComposeHelper.updateChangedFlags(this.$$default);
        Modifier2 modifier = this.$modifier;
        Function1 onSizeChanged = this.$onSizeChanged;
        // Argument order matters: booleans, ints and many function-typed parameters sit side by
        // side, so swapping same-typed neighbours such as onOpen and onDragEnd, or columnCount and
        // rowCount, would compile yet misroute callbacks or dimensions.
        CoroutineUtilsKt.gridPage(this.$page, this.$animateHeight, this.$resizeState, this.$scrollable, this.$active,
                this.$columnCount, this.$rowCount, this.$dragState, this.$onOpen, this.$onTap, this.$onDrag,
                this.$onLongPress, this.$onDragEnd, this.$onResize, this.$onDrop, this.$onDragStart, this.$onDelete,
                this.$onEdit, this.$onSelect, this.$onDoubleTap, this.$scale, modifier, onSizeChanged, composer,
                changed, changed1, defaults);
        return Unit.INSTANCE;
    }
}
