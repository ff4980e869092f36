/*
 * Function object over an RgbColorSpace's transfer parameters. Mode 0 runs oetfParams on an input
 * first passed through MathUtils.clamp with the space's min and max. Any other mode runs
 * eotfParams first and clamps the result the same way.
 */
package graphics.colorspace

import kotlin.jvm.internal.Lambda
import util.MathUtils

class RgbTransferLambda(
    val colorSpace: RgbColorSpace,
    val mode: Int,
) : Lambda<Any>(1),
    Function1<Any?, Any> {
    /**
     * Arity 1 for the Lambda base; the input must be a Number, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any =
        when (mode) {
            0 ->
                colorSpace.oetfParams.invoke(
                    MathUtils.clamp(
                        (p1 as Number).toDouble(),
                        colorSpace.min,
                        colorSpace.max,
                    ),
                )
            else ->
                MathUtils.clamp(
                    colorSpace.eotfParams.invoke(
                        (p1 as Number).toDouble(),
                    ),
                    colorSpace.min,
                    colorSpace.max,
                )
        }
}
