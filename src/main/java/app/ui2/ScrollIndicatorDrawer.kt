package app.ui2

import A0.M_2
import app.edit.FillType
import app.model.HandleOptions

/**
 * Draws the content, then a rounded outline around it with optional handles.
 *
 * @property fillState Side the outline follows, or [FillType.UNDEFINED] for [defaultOffset] and [size]
 * @property defaultOffset Top-left corner of the outline when [fillState] is undefined
 * @property position Offset that moves the outline's edge away from the canvas bounds
 * @property size Size of the outline when [fillState] is undefined
 * @property strokeWidth Width of the outline stroke
 * @property cornerRadius Corner radius of the outline and the handles
 * @property color Color of the outline and the handles
 * @property direction Which handle pairs are drawn
 * @property startSize Size of the horizontal handle on the side given by [fillState]
 * @property endSize Size of the other horizontal handles
 * @property topSize Size of the vertical handle on the side given by [fillState]
 * @property bottomSize Size of the other vertical handles
 * @property onDrawOverlay Receives the outline offset and the difference between outline and canvas size
 */
class ScrollIndicatorDrawer(
    val fillState: FillType,
    val defaultOffset: Long,
    val position: Long,
    val size: Long,
    val strokeWidth: Float,
    val cornerRadius: Float,
    val color: Long,
    val direction: HandleOptions,
    val startSize: Long,
    val endSize: Long,
    val topSize: Long,
    val bottomSize: Long,
    val onDrawOverlay: (i0.b_2, i0.b_2) -> Unit
) : (M_2) -> Unit {
    override fun invoke(drawScope: M_2) {
        // This runs before any outline drawing, so everything below is drawn after it.
        drawScope.c()

        // FROM_BOTTOM and FROM_END start the outline at the origin and grow it by position.
        // FROM_TOP and FROM_START start it at position and shrink it by the same amount. Example:
        // for a 300-wide canvas with a position x of 20, FROM_START gives offset 20 and width 280,
        // while FROM_END gives offset 0 and width 320.
        val drawOffset: Long = if (fillState == FillType.UNDEFINED) defaultOffset
        else when (fillState) {
            FillType.FROM_BOTTOM, FillType.FROM_END -> s0.c_2.b(0.0f, 0.0f)
            else -> position
        }

        val canvas = drawScope.d
        val drawSize: Long = if (fillState == FillType.UNDEFINED) size
        else {
            val viewSize = canvas.b()
            when (fillState) {
                FillType.FROM_TOP, FillType.FROM_START -> H3.b_2.m(
                    i0.e_2.d(viewSize) - i0.b_2.e(position),
                    i0.e_2.b(viewSize) - i0.b_2.f(position)
                )

                FillType.FROM_BOTTOM, FillType.FROM_END -> H3.b_2.m(
                    i0.e_2.d(viewSize) + i0.b_2.e(position),
                    i0.e_2.b(viewSize) + i0.b_2.f(position)
                )

                // This branch is never reached because UNDEFINED is handled above. It keeps the
                // when exhaustive.
                FillType.UNDEFINED -> viewSize
            }
        }

        val stroke = l0.h_2(strokeWidth, 0.0f, 0, 0, 30)
        l0.d_2.M(
            drawScope, color, drawOffset, drawSize,
            p2.g_2.g(cornerRadius, cornerRadius), stroke, 224
        )
        if (direction.horizontal) {
            // Handles are centred on the outline edge by subtracting half their size, so a 10-wide
            // handle at edge x 20 starts at 15. Only the handle on the fillState side uses
            // startSize.
            val startHandle = if (fillState == FillType.FROM_START) startSize else endSize
            l0.d_2.M(
                drawScope, color,
                s0.c_2.b(
                    i0.b_2.e(drawOffset) - i0.e_2.d(startHandle) / 2.0f,
                    i0.b_2.f(drawOffset) + i0.e_2.b(drawSize) / 2.0f - i0.e_2.b(startHandle) / 2.0f
                ),
                startHandle, p2.g_2.g(cornerRadius, cornerRadius), null, 240
            )
            val endHandle = if (fillState == FillType.FROM_END) startSize else endSize
            l0.d_2.M(
                drawScope, color,
                s0.c_2.b(
                    i0.b_2.e(drawOffset) + i0.e_2.d(drawSize) - i0.e_2.d(endHandle) / 2.0f,
                    i0.b_2.f(drawOffset) + i0.e_2.b(drawSize) / 2.0f - i0.e_2.b(endHandle) / 2.0f
                ),
                endHandle, p2.g_2.g(cornerRadius, cornerRadius), null, 240
            )
        }

        if (direction.vertical) {
            // The handle on the fillState side uses topSize, and all other vertical handles use
            // bottomSize.
            val topHandle = if (fillState == FillType.FROM_TOP) topSize else bottomSize
            l0.d_2.M(
                drawScope, color,
                s0.c_2.b(
                    i0.b_2.e(drawOffset) + i0.e_2.d(drawSize) / 2.0f - i0.e_2.d(topHandle) / 2.0f,
                    i0.b_2.f(drawOffset) - i0.e_2.b(topHandle) / 2.0f
                ),
                topHandle, p2.g_2.g(cornerRadius, cornerRadius), null, 240
            )
            val bottomHandle = if (fillState == FillType.FROM_BOTTOM) topSize else bottomSize
            l0.d_2.M(
                drawScope, color,
                s0.c_2.b(
                    i0.b_2.e(drawOffset) + i0.e_2.d(drawSize) / 2.0f - i0.e_2.d(bottomHandle) / 2.0f,
                    i0.b_2.f(drawOffset) + i0.e_2.b(drawSize) - i0.e_2.b(bottomHandle) / 2.0f
                ),
                bottomHandle, p2.g_2.g(cornerRadius, cornerRadius), null, 240
            )
        }
        // With the example above, FROM_START gives an offsetX of -20 and FROM_END gives 20. With
        // UNDEFINED this is size minus the canvas size.
        val offsetX = i0.e_2.d(drawSize) - i0.e_2.d(canvas.b())
        val offsetY = i0.e_2.b(drawSize) - i0.e_2.b(canvas.b())

        // onDrawOverlay is called only when fillState is not UNDEFINED.
        if (fillState != FillType.UNDEFINED) {
            onDrawOverlay.invoke(i0.b_2(drawOffset), i0.b_2(s0.c_2.b(offsetX, offsetY)))
        }
    }
}
