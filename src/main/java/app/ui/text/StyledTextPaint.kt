/*
 * A TextPaint that receives styling values (colour, brush, draw style, shadow, text decoration)
 * and applies them to the paint. It remembers the last value of each, so a repeated equal value
 * does nothing. Some settings go through a k_2 wrapper of this paint that is created lazily. Brush
 * and solid colour share shader state: a solid colour clears the brush, cached size and shader,
 * and a changed shader brush replaces them.
 */
package app.ui.text

import android.graphics.Paint
import android.graphics.Shader
import android.support.v4.media.session.a_2
import android.text.TextPaint
import app.layout.ShaderFactory
import app.ui.lambda.ComposeHelper
import app.ui.lambda.ImageLambda
import com.yahoo.mobile.client.share.crashmanager.k_2
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import geometry.DurationMark
import geometry.SizeUtils
import graphics.Brush
import graphics.ColorPacker
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import textstyle.TextDecoration

internal class StyledTextPaint(flags: Int) : TextPaint(flags) {

    private var paintDelegate: k_2? = null

    /**
     * Created on first use and reused afterwards, so every delegate call acts on the same wrapper.
     */
    private val delegate: k_2
        get() = paintDelegate ?: k_2(this).also { paintDelegate = it }

    private var shaderState: ImageLambda? = null
    private var blendMode: Int = 0
    private var blendModeApplied: Boolean = false
    private var shadow: Shadow? = null
    private var brush: Brush? = null
    private var shaderSize: SizeUtils? = null
    private var drawStyle: DrawStyle? = null
    private var textDecoration: TextDecoration? = null

    fun applyColor(c: Int) {
        // The delegate is called only when the value differs from the last one applied. The first
        // call is always applied.
        if (blendModeApplied && c.equals(blendMode)) return
        delegate.k(c)
        blendMode = c
        blendModeApplied = true
    }

    fun setBrush(sh: Brush?, sz: Long, a: Float) {
        if (sh == null) {
            shaderState = null
            shaderSize = null
            brush = null
            setShader(null)
        } else if (sh is SolidColor) {
            // Going through setSolidColor also clears any shader brush and its cached size.
            setSolidColor(a_2.N(a, sh.value))
        } else if (sh is ShaderBrush) {
            // The lazy shader is rebuilt only when the brush or size changed and the size is
            // specified. Example: the same ShaderBrush with the same size twice reuses
            // shaderState. With an unspecified size and no earlier shader, null is passed to the
            // delegate.
            val brushChanged = brush != sh || shaderSize == null || !SizeUtils.isEqual(shaderSize!!.packedSize, sz)
            // 9205357640488583168L marks an unspecified size
            if (brushChanged && sz != 9205357640488583168L) {
                brush = sh
                shaderSize = SizeUtils(sz)
                shaderState = ComposeHelper.createLazy(ShaderFactory(1, sz, sh))
            }
            delegate.o(shaderState?.value as Shader?)
            AppComponent.applyAlpha(this, a)
        }
    }

    fun setSolidColor(c: Long) {
        // 16L marks an unspecified color
        if (c != 16L) {
            color = ColorPacker.toArgb(c)
            shaderState = null
            shaderSize = null
            setShader(null)
            brush = null
        }
    }

    fun setDrawStyle(ds: DrawStyle?) {
        // A null style leaves the current one in place, and a style equal to the last applied one
        // is not reapplied; setShadow and setTextDecoration follow the same rule.
        if (ds == null) return
        if (drawStyle != ds) {
            drawStyle = ds
            // Fill only switches the style; stroke width, miter, join and cap set earlier stay on
            // the paint.
            if (ds == Fill) {
                style = Paint.Style.FILL
            } else if (ds is Stroke) {
                // 1 selects the stroke style
                delegate.s(1)
                delegate.r(ds.width)
                (delegate.b as Paint).strokeMiter = ds.miter
                delegate.q(ds.join)
                delegate.p(ds.cap)
                (delegate.b as Paint).pathEffect = null
            }
        }
    }

    fun setShadow(sh: Shadow?) {
        if (sh == null) return
        if (shadow != sh) {
            shadow = sh
            if (sh == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero radius is replaced by Float.MIN_VALUE, because Paint.setShadowLayer
                // removes the shadow layer when the radius is 0.
                val radius = sh.blurRadius
                setShadowLayer(
                    if (radius == 0f) Float.MIN_VALUE else radius,
                    DurationMark.x(sh.offset),
                    DurationMark.y(sh.offset),
                    ColorPacker.toArgb(sh.color),
                )
            }
        }
    }

    fun setTextDecoration(td: TextDecoration?) {
        if (td == null) return
        if (textDecoration != td) {
            textDecoration = td
            val mask = td.mask
            // A flag is set when OR-ing its bit leaves the mask unchanged. Mask 3 enables
            // underline and strike-through, mask 2 only strike-through, and mask 0 turns both off.
            isUnderlineText = (mask or 1) == mask
            isStrikeThruText = (mask or 2) == mask
        }
    }

}
