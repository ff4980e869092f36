/*
 * Captures all arguments of one grid item content call so it can be replayed from a composer
 * alone; invoke forwards them unchanged to AppUtils.GridItemContent in constructor order and
 * returns Unit.
 */
package app.animation.transition;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.desktop.item.DesktopItemModel;
import app.ui.model.GridItemResizeUiModel;
import app.util3.AppUtils;
import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;

import app.grid.CellStyle;

public final class DragLambda implements Function2 {
    public final DesktopItemModel $item;
    public final Function1 $onDragStart;
    public final Function1 $onDragEnd;
    public final boolean $enabled;
    public final GridItemResizeUiModel $resizeState;
    public final CellStyle $style;
    public final float $minOffset;
    public final Function1 $onDragCheckThreshold;
    /**
     * Kept as an untyped Pair and passed through without being read here, so its element types are
     * set by the caller and by GridItemContent.
     */
    public final Pair $span;
    public final int $$changed;

    public DragLambda(
            DesktopItemModel item,
            Function1 onDragStart,
            Function1 onDragEnd,
            boolean enabled,
            GridItemResizeUiModel resizeState,
            CellStyle style,
            float minOffset,
            Function1 onDragCheckThreshold,
            Pair span,
            int changed) {
        this.$item = item;
        this.$onDragStart = onDragStart;
        this.$onDragEnd = onDragEnd;
        this.$enabled = enabled;
        this.$resizeState = resizeState;
        this.$style = style;
        this.$minOffset = minOffset;
        this.$onDragCheckThreshold = onDragCheckThreshold;
        this.$span = span;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the lowest bit is forced on before conversion: a stored 2 becomes 3, a stored 3
        // stays 3.
        int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
        // onDragStart, onDragEnd and onDragCheckThreshold are all Function1, so swapping any two
        // of them here would compile silently and misroute the drag callbacks.
        AppUtils.GridItemContent(this.$item, this.$onDragStart, this.$onDragEnd, this.$enabled, this.$resizeState,
                this.$style, this.$minOffset, this.$onDragCheckThreshold, this.$span, composer, changed);
        return Unit.INSTANCE;
    }
}
