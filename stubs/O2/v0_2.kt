// Stands in for an icon made from SVG path data (obfuscated O2.v0_2): the path and its viewport size. The stand-in
// renderer draws nothing, so the icon only keeps what it was made from.
package O2

class v0_2(@JvmField val pathData: String, @JvmField val width: Float, @JvmField val height: Float)
