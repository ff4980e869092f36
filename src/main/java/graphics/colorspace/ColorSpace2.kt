/*
 * Abstract base for color spaces identified by a name, an id and a packed model value. Subclasses
 * supply conversion to XYZ, luminance, cross-space transforms and per-component ranges. The init
 * block validates the name and id, and equality, hashing and the string form all derive from those
 * three fields.
 */
package graphics.colorspace

import com.google.android.gms.internal.measurement.E0_2

abstract class ColorSpace2(id: Int, model: Long, name: String) {
    val name: String
    val id: Int
    val model: Long

    abstract fun toPackedXyz(x: Float, y: Float, z: Float): Long

    abstract fun toLuminance(x: Float, y: Float, z: Float): Float

    abstract fun transformTo(
        x: Float, y: Float, z: Float,
        alpha: Float,
        destination: ColorSpace2,
    ): Long

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open val isWideGamut: Boolean
        get() = false

    init {
        // require throws IllegalArgumentException for an empty name, and ids outside -1..63 fail
        // the same way, so a derived space tagged with MIN_ID still passes.
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in MIN_ID..MAX_ID) { "The id must be between -1 and 63" }
        this.name = name
        this.id = id
        this.model = model
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires identical runtime classes, so a subclass never equals its parent even with the
        // same id, name and model.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val colorSpace2 = other as ColorSpace2
        if (id != colorSpace2.id) {
            return false
        }
        if (name != colorSpace2.name) {
            return false
        }
        return modelEquals(model, colorSpace2.model)
    }

    override fun hashCode(): Int {
        return E0_2.k(model, name.hashCode() * HASH_CODE_MULTIPLIER, HASH_CODE_MULTIPLIER) + id
    }

    /**
     * Final, so every subclass prints the same name, id and model-name format.
     */
    final override fun toString(): String {
        return name + " (id=" + id + ", model=" + modelName(model) + ")"
    }

    companion object {
        /**
         * Public, unlike MAX_ID, because ColorSpaces.adaptToD50 tags the spaces it derives with
         * it.
         */
        const val MIN_ID = -1
        private const val MAX_ID = 63
        private const val HASH_CODE_MULTIPLIER = 31
    }
}
