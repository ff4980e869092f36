package app.core.flow

/**
 * Owner of the scale that [collectLambda] feeds: every Float the flow emits becomes the current scale.
 */
class ScaleHolder {
    val scale = Scale()

    class Scale {
        var value: Float = 1f
            private set

        fun update(value: Float) {
            this.value = value
        }
    }
}
