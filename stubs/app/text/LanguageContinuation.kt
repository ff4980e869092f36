// Stands in for the UI toolkit's font weight under a made-up name: a plain value holder (the
// weight, 1..1000) with the normal weight.
package app.text

data class LanguageContinuation(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val NORMAL = LanguageContinuation(400)
    }
}
