// Stand-in for Compose's Android paint wrapper, which R8 merged under the obfuscated name k_2 in this package:
// it sets blend mode, shader, style and stroke values on the platform Paint it wraps (b).
package com.yahoo.mobile.client.share.crashmanager

import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.Shader

class k_2(@JvmField val b: Paint) {
    /** setBlendMode: the blend mode by its Compose ordinal (3 is SrcOver, the default). */
    fun k(blendMode: Int) {
        val modes = BlendMode.values()
        b.blendMode = if (blendMode in modes.indices) modes[blendMode] else BlendMode.SRC_OVER
    }
    /** setShader */
    fun o(shader: Shader?) { b.shader = shader }
    /** setStrokeCap: 0 butt, 1 round, 2 square */
    fun p(cap: Int) { b.strokeCap = when (cap) { 1 -> Paint.Cap.ROUND; 2 -> Paint.Cap.SQUARE; else -> Paint.Cap.BUTT } }
    /** setStrokeJoin: 0 miter, 1 round, 2 bevel */
    fun q(join: Int) { b.strokeJoin = when (join) { 1 -> Paint.Join.ROUND; 2 -> Paint.Join.BEVEL; else -> Paint.Join.MITER } }
    /** setStrokeWidth */
    fun r(width: Float) { b.strokeWidth = width }
    /** setStyle: 1 stroke, else fill */
    fun s(style: Int) { b.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL }
}
