/*
 * Runs the request through the loader and converts the outcome. A t2.o result has its a value
 * wrapped by l_2.c into g2.g_2. A t2.c_2 result becomes g2.e_2, with a painter made from the
 * result's own image or, when that is null, from the drawable resource tinted with tintColor.
 */
package app.image

import f2.m_2
import f2.n_2
import f2.u_2
import g2.l_2
import g2.o

/**
 * Loads the request and, on error without an error image, falls back to a tinted drawable resource.
 */
class FallbackDrawableTransformer(
    private val drawableResId: Int,
    private val tintColor: Int
) : o {
    override suspend fun a(imageLoader: m_2, request: t2.g_2): Any {
        val result = (imageLoader as u_2).b(request)

        if (result is t2.o) {
            return g2.g_2(l_2.c(result.a, request.a, 1), result)
        } else if (result is t2.c_2) {
            val drawable = request.a.resources.getDrawable(drawableResId, request.a.theme).apply {
                setTint(tintColor)
            }

            val fallbackPainter: n0.b_2 = l_2.c(n_2.c(drawable), request.a, 1)

            val image = result.a

            return g2.e_2(
                if (image != null) l_2.c(image, request.a, 1)
                else fallbackPainter,
                result
            )
        }

        // Any other result type ends in NoWhenBranchMatchedException.
        throw NoWhenBranchMatchedException()
    }
}
