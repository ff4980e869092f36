/*
 * Draw modifier node that passes the scope to drawBlock and never calls drawContent itself, which
 * leaves any drawing of the content to the block.
 */
package graphics.painter;

import app.layout.DrawModifier;
import app.layout.DrawScope;

import modifier.BaseKeyView;

import kotlin.jvm.functions.Function1;

public final class DrawListenerNode extends BaseKeyView implements DrawModifier {
    public Function1 drawBlock;

    @Override
    public final void draw(DrawScope drawScope) {
        this.drawBlock.invoke(drawScope);
    }
}
