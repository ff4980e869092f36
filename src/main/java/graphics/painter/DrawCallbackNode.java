/*
 * Draw modifier node that runs drawBlock with the scope and then draws the node's content, so
 * anything the block draws lies beneath the content.
 */
package graphics.painter;

import app.layout.DrawModifier;
import app.layout.DrawScope;

import modifier.BaseKeyView;

import kotlin.jvm.functions.Function1;

public final class DrawCallbackNode extends BaseKeyView implements DrawModifier {
    public Function1 drawBlock;

    @Override
    public final void draw(DrawScope drawScope) {
        this.drawBlock.invoke(drawScope);
        drawScope.drawContent();
    }
}
