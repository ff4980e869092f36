// Stand-in for Compose foundation's AnchoredDraggableState under the made-up name app.gesture.AnchoredDragState:
// the same class as the obfuscated w.w_2.
package app.gesture

typealias AnchoredDragState = w.w_2
