// Stands in for the vector-animation library's per-thread scratch objects (made-up name
// app.core.flow.ThreadLocalPool), which app/lottie/LottieUtils takes by kind: 1 a PathMeasure, 2 and 3 a
// Path, 4 an array of four floats (two points).
package app.core.flow

import android.graphics.Path
import android.graphics.PathMeasure

class ThreadLocalPool(private val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = when (kind) {
        1 -> PathMeasure()
        2, 3 -> Path()
        4 -> FloatArray(4)
        else -> throw IllegalArgumentException("No pool of kind $kind")
    }
}
