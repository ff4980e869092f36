package app.compose.frame

import android.graphics.drawable.Drawable

/** The picture a framed preview shows while its image loads: the frame drawable [res], tinted [tint]. */
class FramePlaceholder(val res: Int, val tint: Int) {
    fun drawable(context: android.content.Context): Drawable? =
        context.getDrawable(res)?.mutate()?.also { it.setTint(tint) }
}
