// Stands in for Compose's ScrollAxisRange under a made-up package: a scroll position and its maximum.
package semantics

class ScrollAxisRange(@JvmField val value: () -> Float, @JvmField val maxValue: () -> Float)
