/*
 * Declares a delegatable node with a single draw method that receives a DrawScope.
 */
package graphics.painter;

import app.layout.DrawScope;

import modifier.DelegatableNode;

public interface DrawCallback extends DelegatableNode {
    void draw(DrawScope drawScope);
}
