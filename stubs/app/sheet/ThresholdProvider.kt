// Stands in for a compiled Compose lambda under a made-up name: kind 9 is the app drawer's positional
// threshold, half the distance between two anchors (the toolkit's default).
package app.sheet

class ThresholdProvider(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(distance: Any?): Any? = (distance as Number).toFloat() * 0.5f
}
