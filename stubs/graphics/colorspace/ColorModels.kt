// Stands in for the colour model values of the UI toolkit's graphics library: a model is packed
// into a Long, its component count in the high 32 bits and its kind in the low 32 bits.
package graphics.colorspace

object ColorModels {
    val rgb: Long = (3L shl 32) or 0L
    val xyz: Long = (3L shl 32) or 1L
    val lab: Long = (3L shl 32) or 2L
    val cmyk: Long = (4L shl 32) or 3L
}

fun modelEquals(first: Long, second: Long): Boolean = first == second

fun modelName(model: Long): String = when (model) {
    ColorModels.rgb -> "Rgb"
    ColorModels.xyz -> "Xyz"
    ColorModels.lab -> "Lab"
    ColorModels.cmyk -> "Cmyk"
    else -> "Unknown"
}
