// Stands in for Compose's float animation specs under made-up names: FloatSpec is FloatAnimationSpec, and
// FloatSpecSource the source a vectorized spec reads the spec of each of its dimensions from.
package animation

interface FloatSpec

interface FloatSpecSource {
    fun get(i: Int): FloatSpec
}
