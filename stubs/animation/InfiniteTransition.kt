// Stands in for Compose's InfiniteTransition under a made-up package: names the transition its
// animations run in (the stand-in has no frames).
package animation

class InfiniteTransition(@JvmField val label: String)
