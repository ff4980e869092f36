// Stand-in for Compose UI's LayoutModifierNode and IntrinsicMeasureScope under the made-up names app.layout.*:
// a node that measures the child it wraps and answers its intrinsic sizes.
package app.layout

interface IntrinsicMeasureScope

interface LayoutModifier : modifier.DelegatableNode {
    fun measure(measureScope: measure.MeasureScope, measurable: measure.Measurable, constraints: Long): measure.MeasureResult
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: measure.Measurable, height: Int): Int
    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: measure.Measurable, height: Int): Int
    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: measure.Measurable, width: Int): Int
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: measure.Measurable, width: Int): Int
}
