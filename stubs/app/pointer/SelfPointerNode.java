// Stands in for the Compose UI pointer-input node type (made-up name app.pointer.SelfPointerNode) that
// app.layout.NodeLifecycle.isSelfPointer looks for.
package app.pointer;

public interface SelfPointerNode {
}
