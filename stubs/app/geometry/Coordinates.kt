// Stands in for Compose UI's LayoutCoordinates under a made-up name: the root's offset in the window.
package app.geometry

class Coordinates(@JvmField val left: Float, @JvmField val top: Float)
