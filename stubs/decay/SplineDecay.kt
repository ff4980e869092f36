// Stands in for Compose's spline-based decay spec under a made-up package: the screen density it uses.
package decay

data class SplineDecay(@JvmField val density: Float)
