// Stand-in for Compose's draw styles under the made-up package drawing: Fill, and Stroke with its width, miter
// limit, cap and join (the stand-in never draws; these are what text paint and draw calls are given).
package drawing

sealed class DrawStyle

object Fill : DrawStyle()

open class Stroke(val width: Float = 0f, val miter: Float = 4f, val cap: Int = 0, val join: Int = 0) : DrawStyle()
