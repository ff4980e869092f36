/*
 * Divides X_2.e(coordinates).b() by sourceRatio and passes the quotient to callback; for example,
 * 300 over 1.5 gives 200.
 */
package app.gallery.ui

import y0.X_2
import y0.q_2

internal class ScaledValueCallback(
    private val sourceRatio: Float,
    private val callback: (Float) -> Unit,
    private val kind: Int,
) : Function1<q_2, Unit> {
    override fun invoke(coordinates: q_2) {
        when (kind) {
            // Float division never throws: a sourceRatio of zero gives infinity or NaN.
            0 -> callback.invoke(X_2.e(coordinates).b() / sourceRatio)
            else -> callback.invoke(X_2.e(coordinates).b() / sourceRatio)
        }
    }
}
