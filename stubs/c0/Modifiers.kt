// Stand-in for Compose UI's Modifier and Alignment (obfuscated package c0): modifiers are plain value chains
// that record what was asked for; alignments are bias pairs. Nothing is measured or drawn.
package c0

/** Modifier: an ordered chain of elements. Its companion (Modifier in source form) is the empty modifier. */
interface o {
    companion object : o {
        override fun toString() = "Modifier"
    }

    /** then */
    fun e(other: o): o = when {
        other === l_2.d -> this
        this === l_2.d -> other
        else -> Chain(this, other)
    }
    fun then(other: o): o = e(other)
    /** then, under its other obfuscated name */
    fun n(other: o): o = e(other)
    /** The elements of the chain, outermost first. */
    fun elements(): List<Element> = when (this) {
        is Chain -> outer.elements() + inner.elements()
        is Element -> listOf(this)
        else -> emptyList()
    }
}

/** Two modifiers joined by then. */
class Chain(@JvmField val outer: o, @JvmField val inner: o) : o

/** One modifier element: what it does (name) and the values it was given. */
open class Element(@JvmField val name: String, vararg args: Any?) : o {
    @JvmField val args: List<Any?> = args.toList()
    override fun equals(other: Any?) = other is Element && other.name == name && other.args == args
    override fun hashCode() = name.hashCode() * 31 + args.hashCode()
    override fun toString() = "$name$args"
}

/**
 * Appends an element named [name] to the modifier among [args] (the first modifier found, else the empty one),
 * holding the other arguments as its values: the common shape of the R8-merged modifier factories.
 */
fun modifierOf(name: String, args: Array<out Any?>): o {
    val base = args.firstOrNull { it is o } as o? ?: l_2.d
    return base.e(Element(name, *args.filter { it !== base }.toTypedArray()))
}

/** Modifier.Companion: the empty modifier (c0.l_2.d). */
class l_2 private constructor() {
    companion object {
        @JvmField val d: o = o
    }
}

/**
 * Modifier.Node: a node of a modifier chain (parent/child links kept as plain fields). s is the node before this
 * one in its layout node's chain and t_3 the one after; d is the node itself; i_2 is its kind set and r_3 the
 * kinds of the nodes after it; A tells whether it is attached; layoutNode is the layout node whose chain holds it.
 */
open class n_2 : A0.n_2 {
    @JvmField var C: n_2? = null
    @JvmField var s: n_2? = null
    @JvmField var t_3: n_2? = null
    @JvmField var d: n_2 = this
    @JvmField var a: n_2? = this
    @JvmField var f: Int = 0
    @JvmField var i_2: Int = 0
    @JvmField var r_3: Int = 0
    @JvmField var A = false
    @JvmField var attached = false
    @JvmField var layoutNode: A0.K_2? = null
    /** The node itself (getNode) and whether it is attached, under their Compose names. */
    val node: n_2 get() = d
    val isAttached: Boolean get() = A
}

/** Alignment: places a box of one size in a box of another. */
interface c_2 {
    fun a(size: Long, space: Long, layoutDirection: Any?): Long
    /** Alignment.Horizontal: what the horizontal alignments (e_2) are. */
    interface Horizontal
    companion object {
        val TopStart get() = b_2.d
        val TopCenter get() = b_2.e
        val TopEnd get() = b_2.f
        val CenterStart get() = b_2.g
        val Center get() = b_2.h
        val CenterEnd get() = b_2.i
        val BottomStart get() = b_2.j
        val BottomCenter get() = b_2.k
        val BottomEnd get() = b_2.l
        val Top get() = b_2.x
        val CenterVertically get() = b_2.y
        val Bottom get() = b_2.z
        val Start get() = b_2.A
        val CenterHorizontally get() = b_2.B
        val End get() = b_2.C
    }
}

/** Alignment.Horizontal */
interface e_2 : c_2.Horizontal {
    fun a(size: Int, space: Int, layoutDirection: Any?): Int
}

/** Alignment.Vertical */
interface f_2 {
    fun a(size: Int, space: Int): Int
}

private fun biased(size: Int, space: Int, bias: Float): Int = Math.round((space - size) / 2f * (1 + bias))

/** BiasAlignment: -1 is start/top, 0 centre, 1 end/bottom. */
data class BiasAlignment(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) : c_2 {
    override fun a(size: Long, space: Long, layoutDirection: Any?): Long {
        val x = biased((size shr 32).toInt(), (space shr 32).toInt(), horizontalBias)
        val y = biased(size.toInt(), space.toInt(), verticalBias)
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}

data class HorizontalBias(@JvmField val bias: Float) : e_2 {
    override fun a(size: Int, space: Int, layoutDirection: Any?) = biased(size, space, bias)
}

data class VerticalBias(@JvmField val bias: Float) : f_2 {
    override fun a(size: Int, space: Int) = biased(size, space, bias)
}

/** Alignment.Companion's constants. */
object b_2 {
    @JvmField val d = BiasAlignment(-1f, -1f)   // TopStart
    @JvmField val e = BiasAlignment(0f, -1f)    // TopCenter
    @JvmField val f = BiasAlignment(1f, -1f)    // TopEnd
    @JvmField val g = BiasAlignment(-1f, 0f)    // CenterStart
    @JvmField val h = BiasAlignment(0f, 0f)     // Center
    @JvmField val i = BiasAlignment(1f, 0f)     // CenterEnd
    @JvmField val j = BiasAlignment(-1f, 1f)    // BottomStart
    @JvmField val k = BiasAlignment(0f, 1f)     // BottomCenter
    @JvmField val l = BiasAlignment(1f, 1f)     // BottomEnd
    @JvmField val s = h
    @JvmField val w = VerticalBias(-1f)         // Top
    @JvmField val x = VerticalBias(-1f)         // Top
    @JvmField val y = VerticalBias(0f)          // CenterVertically
    @JvmField val z = VerticalBias(1f)          // Bottom
    @JvmField val A = HorizontalBias(-1f)       // Start
    @JvmField val B = HorizontalBias(0f)        // CenterHorizontally
    @JvmField val C = HorizontalBias(1f)        // End
}

/** R8-merged Modifier helpers. */
object a_2 {
    /** AbsoluteAlignment.TopLeft and TopRight */
    @JvmField val a: c_2 = BiasAlignment(-1f, -1f)
    @JvmField val b: c_2 = BiasAlignment(1f, -1f)

    /** Whether two nodes are of one kind (the same class). */
    @JvmStatic fun a(node: Any?, other: Any?): Boolean = node != null && other != null && node.javaClass == other.javaClass

    /** composed / element helper: appends an element carrying the given values. */
    @JvmStatic fun b(modifier: o, key: Any?, value: Any?): o = modifier.e(Element("element", key, value))

    /** materializeModifier: the stand-in's modifiers need no composition-time expansion. */
    @JvmStatic fun d(composer: Q.o, modifier: o): o = modifier
}
