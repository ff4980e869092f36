// Stand-in for Compose animation's transition data under its obfuscated names (package r): the default vertical
// slide offset (o.z, half the height upwards) and the data of one enter or exit transition (S_2).
package r

object o {
    /** slideOutVertically's default targetOffsetY: minus half the full height. */
    @JvmField val z: Function1<Any?, Any?> = { fullHeight -> -(fullHeight as Int) / 2 }
}

/** TransitionData(fade, slide, changeSize, scale, hold, effectsMap) with the compiled defaults mask. */
class S_2(
    @JvmField val fade: Any?,
    @JvmField val slide: Any?,
    @JvmField val changeSize: Any?,
    @JvmField val scale: Any?,
    @JvmField val hold: Boolean,
    @JvmField val effects: Any?,
    mask: Int,
)
