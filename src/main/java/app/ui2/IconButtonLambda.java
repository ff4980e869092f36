/*
 * Two-argument callback that, given a Composer, reruns ComposeLayout.iconButton with the size,
 * padding, modifier and content it captured, then returns Unit.
 */
package app.ui2;

import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;
import widgets.ComposeLayout;

import content.ComposableContent;
import ui.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {

    public final int size;
    public final int padding;
    public final Modifier2 modifier;
    public final ComposableContent content;
    public final int changedFlags;

    public IconButtonLambda(int size, int padding, Modifier2 modifier, ComposableContent content, int changedFlags) {
        this.size = size;
        this.padding = padding;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object second, Object p2) {
        final Composer composer = (Composer) second;
        ((Integer) p2).intValue();
        // changedFlags gets bit 0 set first, so 0 becomes 1 and 5 stays 5, before it goes through
        // updateChangedFlags.
        ComposeLayout.iconButton(this.size, this.padding, this.modifier, this.content, composer, ComposeHelper.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
