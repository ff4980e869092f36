// Stand-in for Compose foundation's layout (obfuscated package z): arrangements, the Box/Row/Column measure
// policies (plain values naming what would be measured), scopes, Box and Spacer. Nothing is measured or drawn.
package z

import c0.Element

/** Arrangement.Horizontal */
interface g_2 { val spacing: Float get() = 0f }

/** Arrangement.Vertical */
interface i : androidx.compose.foundation.layout.Arrangement.Vertical { val spacing: Float get() = 0f }

/** A named arrangement (Start, Top, Center, ...). */
data class NamedArrangement(val name: String, override val spacing: Float = 0f) : g_2, i

/** Arrangement.spacedBy(space, rtlMirror, alignment) */
data class h_2(@JvmField val a: Float, @JvmField val b: Boolean, @JvmField val c: Any?) : g_2, i {
    override val spacing get() = a
}

/** The alignment lambda spacedBy is given (kind and direction). */
data class j_2(@JvmField val a: Int, @JvmField val b: Int)

/** Arrangement's constants. */
object k_2 {
    @JvmField val a = NamedArrangement("Start")
    @JvmField val b = NamedArrangement("End")
    @JvmField val c = NamedArrangement("Top")
    @JvmField val d = NamedArrangement("Bottom")
    @JvmField val e = NamedArrangement("Center")
    @JvmField val f = NamedArrangement("SpaceEvenly")
    @JvmField val g = NamedArrangement("SpaceBetween")
    @JvmField val h = NamedArrangement("SpaceAround")
}

/** A measure policy: what layout would measure its children and with which settings. */
data class MeasurePolicy(val kind: String, val arrangement: Any?, val alignment: Any?)

/** Column's measure policy. */
object v_2 {
    @JvmStatic fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Q.o, changed: Int) =
        MeasurePolicy("Column", verticalArrangement, horizontalAlignment)
}

/** Row's measure policy. */
object a0_2 {
    @JvmStatic fun a(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Q.o, changed: Int) =
        MeasurePolicy("Row", horizontalArrangement, verticalAlignment)
}

/** Box: its measure policy and the childless Box. */
object o {
    @JvmStatic fun e(alignment: Any?, propagateMinConstraints: Boolean) = MeasurePolicy("Box", propagateMinConstraints, alignment)
    @JvmStatic fun a(modifier: c0.o, composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }
}

/** Spacer */
object d_2 {
    @JvmStatic fun b(composer: Q.o, modifier: c0.o) {
        composer.W()
        composer.p(true)
    }
}

/** BoxScope (also the receiver that gives source-form Box, Row and Column children their align/weight modifiers). */
interface u_2 {
    fun align(modifier: c0.o, alignment: Any?): c0.o = modifier.e(Element("align", alignment))
    /** align, under its obfuscated name */
    fun a(modifier: c0.o, alignment: Any?): c0.o = align(modifier, alignment)
    fun c0.o.align(alignment: c0.c_2): c0.o = e(Element("align", alignment))
    fun c0.o.align(alignment: c0.e_2): c0.o = e(Element("align", alignment))
    fun c0.o.align(alignment: c0.f_2): c0.o = e(Element("align", alignment))
    fun c0.o.matchParentSize(): c0.o = e(Element("matchParentSize"))
    fun c0.o.alignByBaseline(): c0.o = e(Element("alignByBaseline"))
    fun c0.o.weight(weight: Float, fill: Boolean = true): c0.o = e(Element("weight", weight, fill))
    /** BoxWithConstraintsScopeImpl: a the density, b the constraints (unbounded: nothing is measured), a() b's getter */
    val a: W0.b_2 get() = android.content.res.Resources.getSystem().let { W0.d_2(it.displayMetrics.density, it.configuration.fontScale) }
    val b: Long get() = W0.a_2.a(Int.MAX_VALUE, Int.MAX_VALUE)
    fun a(): Long = b
    companion object { @JvmField val a: u_2 = object : u_2 {} }
}

/** RowScope / ColumnScope instance: weight and alignment. */
open class c0_2 : u_2 {
    companion object {
        @JvmField val a = c0_2()
        /** weight(modifier, weight) */
        @JvmStatic fun b(scope: Any?, modifier: c0.o, weight: Float): c0.o = modifier.e(Element("weight", weight, true))
        @JvmStatic fun c(scope: Any?, modifier: c0.o, weight: Float, fill: Boolean): c0.o = modifier.e(Element("weight", weight, fill))
    }
}

/** A composable lambda scope with no members of its own. */
interface s_2

/** LazyItemScope: fillParentMaxWidth (c) and fillParentMaxSize. */
interface y_2 {
    companion object {
        @JvmStatic fun c(modifier: c0.o, fraction: Float): c0.o = modifier.e(Element("fillParentMaxWidth", fraction))
    }
}

/** Window insets: a side's pixels (a left, b top, c right, d bottom). */
data class Insets(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

class InsetsValue(@JvmField var value: Insets = Insets(0, 0, 0, 0)) {
    fun e(): Insets = value
}

/** WindowInsetsHolder: f is the system bars' insets. */
class c_2 {
    @JvmField val f = InsetsValue()
    @JvmField val g = InsetsValue()
    companion object {
        private val holder = c_2()
        @JvmStatic fun e(composer: Q.o): c_2 = holder
    }
}

/** WindowInsetsHolder: t counts the views' uses of it, u is the listener it registers on a view. */
open class j0_2 {
    @JvmField var t = 0
    @JvmField val u = InsetsListener()
}
