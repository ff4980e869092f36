// Stands in for Compose's FontWeight under a made-up package: a weight from 1 to 1000.
package fonts

data class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val DEFAULT = FontWeight(400)
    }
}
