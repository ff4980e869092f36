// Stands in for Compose's ColorFilter under a made-up name (package graphics): over a platform colour filter.
package graphics

class ColorFilter(@JvmField val nativeColorFilter: android.graphics.ColorFilter)
