// Stands in for Compose foundation's DefaultFlingBehavior under a made-up package: a fling that decays
// along the given decay spec (the stand-in renderer has no frames to fling in).
package gestures

class DefaultFlingBehavior(@JvmField val decay: Any?) : FlingBehavior
