/*
 * Two-argument callback that calls DesktopComposeKt.showDragAndDropGrid again with the grid
 * dimensions, the drag and active flags, the slot lambdas, the item callbacks, the modifier, the
 * item list, the layout and the state it captured. Invoking it with a Composer and an Integer
 * passes every captured value in the constructor's order, followed by the composer and three flag
 * words. The constructor only assigns fields, so items is the same list reference the caller
 * supplied.
 */
package app.ui2;

import java.util.List;

import app.desktop.compose.DesktopComposeKt;
import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;
import content.ComposableContent;
import grid.GridLayout;
import ui.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageLayoutLambda implements Function2 {

    public final int rowCount;
    public final int columnCount;
    public final boolean isDragging;
    public final boolean isActive;
    public final Function2 content;
    public final Function2 header;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function0 onAction;
    public final Function1 onPageChange;
    public final Function2 footer;
    public final Modifier2 modifier;
    public final List items;
    public final GridLayout layout;
    public final ComposableContent state;
    /**
     * Three separate change-flag words, each passed in its own position after the composer, so
     * they must not be swapped.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public PageLayoutLambda(int rowCount, int columnCount, boolean isDragging, boolean isActive, Function2 content, Function2 header, Function1 onItemClick, Function1 onItemLongClick, Function0 onAction, Function1 onPageChange, Function2 footer, Modifier2 modifier, List items, GridLayout layout, ComposableContent state, int changedFlags, int changedFlags1, int changedFlags2) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.isDragging = isDragging;
        this.isActive = isActive;
        this.content = content;
        this.header = header;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onAction = onAction;
        this.onPageChange = onPageChange;
        this.footer = footer;
        this.modifier = modifier;
        this.items = items;
        this.layout = layout;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object second, Object p2) {
        final Composer composer = (Composer) second;
        ((Integer) p2).intValue();
        // Only changedFlags gets bit 0 set, so 4 becomes 5; changedFlags1 goes through
        // updateChangedFlags unmodified, and changedFlags2 skips that call entirely.
        DesktopComposeKt.showDragAndDropGrid(this.rowCount, this.columnCount, this.isDragging, this.isActive, this.content, this.header, this.onItemClick, this.onItemLongClick, this.onAction, this.onPageChange, this.footer, this.modifier, this.items, this.layout, this.state, composer, ComposeHelper.updateChangedFlags(this.changedFlags | 1), ComposeHelper.updateChangedFlags(this.changedFlags1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
