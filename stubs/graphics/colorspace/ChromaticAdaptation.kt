// Stands in for the chromatic adaptation methods of the UI toolkit's graphics library. The matrix
// is the published Bradford cone-response matrix, in column-major order.
package graphics.colorspace

enum class ChromaticAdaptation(val matrix: FloatArray) {
    Bradford(
        floatArrayOf(
            0.8951f, -0.7502f, 0.0389f,
            0.2664f, 1.7135f, -0.0685f,
            -0.1614f, 0.0367f, 1.0296f,
        ),
    ),
}
