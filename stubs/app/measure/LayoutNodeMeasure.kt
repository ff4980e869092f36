// Stand-in for Compose UI's measuring types under made-up names (app.measure): an alignment line, the measure policy
// of a layout node, the result it measures, and a measured Placeable. The stand-in toolkit measures nothing itself;
// these carry what a layout node's own code hands them.
package app.measure

/** AlignmentLine: a named line that children may report a position for. */
class AlignmentLine(@JvmField val name: String)

/** MeasureResult: the measured size. */
class MeasureResult(@JvmField val width: Int, @JvmField val height: Int)

/** MeasurePolicy: measures a node's children (measurables) within constraints, and answers its intrinsic sizes. */
interface MeasurePolicy {
    fun measure(scope: Placeable, measurables: List<*>, constraints: Long): MeasureResult
    fun minIntrinsicWidth(scope: Placeable, measurables: List<*>, height: Int): Int
    fun maxIntrinsicWidth(scope: Placeable, measurables: List<*>, height: Int): Int
    fun minIntrinsicHeight(scope: Placeable, measurables: List<*>, width: Int): Int
    fun maxIntrinsicHeight(scope: Placeable, measurables: List<*>, width: Int): Int
}

/** Placeable: the measured size, the constraints it was measured in, and where it was placed. */
abstract class Placeable {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var constraints = 0L
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
}
