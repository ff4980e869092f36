// Stand-in for Compose foundation's layout modifiers and scopes (androidx.compose.foundation.layout, including its
// obfuscated classes b_2 and c_2): size and padding modifiers that record their values; nothing is measured.
package androidx.compose.foundation.layout

import c0.Element

private fun on(args: Array<out Any?>, name: String): c0.o = c0.modifierOf(name, args)

/** Size modifiers (R8-merged). */
object c_2 {
    /** defaultMinSize / sizeIn */
    @JvmStatic fun a(vararg args: Any?): c0.o = on(args, "sizeIn")
    @JvmStatic fun b(vararg args: Any?): c0.o = on(args, "sizeIn")
    /** fillMaxWidth(fraction) */
    @JvmStatic fun c(vararg args: Any?): c0.o = on(args, "fillMaxWidth")
    /** fillMaxSize(fraction) */
    @JvmStatic fun d(vararg args: Any?): c0.o = on(args, "fillMaxSize")
    /** size(width, height) */
    @JvmStatic fun e(vararg args: Any?): c0.o = on(args, "size")
    /** height */
    @JvmStatic fun f(vararg args: Any?): c0.o = on(args, "height")
    /** fillMaxHeight */
    @JvmStatic fun g(vararg args: Any?): c0.o = on(args, "fillMaxHeight")
    /** width */
    @JvmStatic fun h(vararg args: Any?): c0.o = on(args, "width")
    /** wrapContentSize */
    @JvmStatic fun i(vararg args: Any?): c0.o = on(args, "wrapContentSize")
    /** requiredSize */
    @JvmStatic fun j(vararg args: Any?): c0.o = on(args, "requiredSize")
    /** size(size) */
    @JvmStatic fun k(vararg args: Any?): c0.o = on(args, "size")
    /** heightIn */
    @JvmStatic fun l(vararg args: Any?): c0.o = on(args, "heightIn")
    /** widthIn */
    @JvmStatic fun m(vararg args: Any?): c0.o = on(args, "widthIn")
    /** height on Modifier */
    @JvmStatic fun n(vararg args: Any?): c0.o = on(args, "height")
    /** size on Modifier */
    @JvmStatic fun o(vararg args: Any?): c0.o = on(args, "size")
}

/** Padding and offset modifiers and PaddingValues (R8-merged). */
object b_2 {
    /** PaddingValues(horizontal, vertical) with the defaults mask. */
    @JvmStatic fun a(mask: Int, value: Float): app.measure.T_2 =
        if (mask and 1 != 0) app.measure.T_2(0f, value, 0f, value) else app.measure.T_2(value, 0f, value, 0f)
    @JvmStatic fun b(horizontal: Float, vertical: Float): app.measure.T_2 = app.measure.T_2(horizontal, vertical, horizontal, vertical)
    /** PaddingValues(all) */
    @JvmStatic fun c(all: Float): app.measure.T_2 = app.measure.T_2(all, all, all, all)
    @JvmStatic fun d(vararg args: Any?): c0.o = on(args, "padding")
    @JvmStatic fun e(vararg args: Any?): c0.o = on(args, "padding")
    @JvmStatic fun f(vararg args: Any?): c0.o = on(args, "offset")
    /** offset(modifier, offset lambda) */
    @JvmStatic fun g(vararg args: Any?): c0.o = on(args, "offset")
    /** padding(paddingValues) */
    @JvmStatic fun h(vararg args: Any?): c0.o = on(args, "padding")
    /** padding(horizontal, vertical) */
    @JvmStatic fun i(vararg args: Any?): c0.o = on(args, "padding")
    /** padding(all) */
    @JvmStatic fun j(vararg args: Any?): c0.o = on(args, "padding")
    @JvmStatic fun k(vararg args: Any?): c0.o = on(args, "padding")
    /** padding(horizontal, vertical, mask, modifier) */
    @JvmStatic fun l(vararg args: Any?): c0.o = on(args, "padding")
    @JvmStatic fun m(vararg args: Any?): c0.o = on(args, "padding")
    /** padding(start, top, end, bottom, mask) */
    @JvmStatic fun n(vararg args: Any?): c0.o = on(args, "padding")
}

/** BoxScopeInstance */
object a_2 {
    @JvmField val a: z.u_2 = z.u_2.a
}

typealias PaddingValues = app.measure.T_2
typealias BoxScope = z.u_2
typealias RowScope = z.c0_2
typealias ColumnScope = z.c0_2

/** Aligns a child vertically in a Row (the element the compiled code constructs). */
class VerticalAlignElement(val alignment: Any? = null) : Element("verticalAlign", alignment)

/** Aligns a child horizontally in a Column. */
class HorizontalAlignElement(val alignment: Any? = null) : Element("horizontalAlign", alignment)

fun maybeCachedBoxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = z.o.e(alignment, propagateMinConstraints)

fun c0.o.fillMaxSize(fraction: Float = 1f): c0.o = e(Element("fillMaxSize", fraction))
fun c0.o.fillMaxWidth(fraction: Float = 1f): c0.o = e(Element("fillMaxWidth", fraction))
fun c0.o.fillMaxHeight(fraction: Float = 1f): c0.o = e(Element("fillMaxHeight", fraction))
private val zero = W0.e_2(0f)
fun c0.o.padding(all: W0.e_2): c0.o = e(Element("padding", all.d))
fun c0.o.padding(horizontal: W0.e_2 = zero, vertical: W0.e_2 = zero): c0.o = e(Element("padding", horizontal.d, vertical.d))
fun c0.o.padding(start: W0.e_2 = zero, top: W0.e_2 = zero, end: W0.e_2 = zero, bottom: W0.e_2 = zero): c0.o =
    e(Element("padding", start.d, top.d, end.d, bottom.d))
fun c0.o.padding(values: PaddingValues): c0.o = e(Element("padding", values))
fun c0.o.size(size: W0.e_2): c0.o = e(Element("size", size.d))
fun c0.o.size(width: W0.e_2, height: W0.e_2): c0.o = e(Element("size", width.d, height.d))
fun c0.o.height(height: W0.e_2): c0.o = e(Element("height", height.d))
fun c0.o.width(width: W0.e_2): c0.o = e(Element("width", width.d))
fun c0.o.offset(x: W0.e_2 = zero, y: W0.e_2 = zero): c0.o = e(Element("offset", x.d, y.d))
fun c0.o.offset(offset: W0.b_2.() -> W0.h_2): c0.o = e(Element("offset", offset))
fun PaddingValues(all: W0.e_2) = app.measure.T_2(all.d, all.d, all.d, all.d)
fun PaddingValues(horizontal: W0.e_2 = zero, vertical: W0.e_2 = zero) = app.measure.T_2(horizontal.d, vertical.d, horizontal.d, vertical.d)

/** The size modifiers under the made-up name the Java callers use. */
object SizeModifiers {
    /** A null modifier (a caller that left its default unset) stands for the empty one. */
    @JvmStatic fun fillMaxSize(modifier: c0.o?, fraction: Float): c0.o = (modifier ?: c0.l_2.d).fillMaxSize(fraction)
    @JvmStatic fun fillMaxWidth(modifier: c0.o, fraction: Float): c0.o = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: c0.o, fraction: Float): c0.o = modifier.fillMaxHeight(fraction)
    @JvmStatic fun size(modifier: c0.o, size: Float): c0.o = modifier.e(Element("size", size))
    @JvmStatic fun height(modifier: c0.o, height: Float): c0.o = modifier.e(Element("height", height))
    /** height on the empty modifier */
    @JvmStatic fun height(height: Float): c0.o = height(c0.l_2.d, height)
    @JvmStatic fun width(modifier: c0.o, width: Float): c0.o = modifier.e(Element("width", width))
}

// ---- Source-form layouts: run their content on the ambient composer, inside a node group. ----

private fun <S> node(scope: S, content: S.() -> Unit) {
    val composer = androidx.compose.runtime.currentComposer
    composer.W()
    scope.content()
    composer.p(true)
}

fun Box(modifier: c0.o = c0.o, contentAlignment: c0.c_2 = c0.b_2.d, propagateMinConstraints: Boolean = false,
        content: BoxScope.() -> Unit = {}) = node(z.u_2.a, content)
fun Row(modifier: c0.o = c0.o, horizontalArrangement: z.g_2 = z.k_2.a, verticalAlignment: c0.f_2 = c0.b_2.x,
        content: RowScope.() -> Unit) = node(z.c0_2.a, content)
fun Column(modifier: c0.o = c0.o, verticalArrangement: z.i = z.k_2.c, horizontalAlignment: c0.e_2 = c0.b_2.A,
           content: ColumnScope.() -> Unit) = node(z.c0_2.a, content)
fun Spacer(modifier: c0.o) = node(Unit) {}

/** BoxWithConstraintsScope: the constraints are unbounded (nothing is measured). */
interface BoxWithConstraintsScope : z.u_2 {
    val constraints: Long get() = W0.a_2.a(Int.MAX_VALUE, Int.MAX_VALUE)
    val maxWidth: W0.e_2 get() = W0.e_2(Float.POSITIVE_INFINITY)
    val maxHeight: W0.e_2 get() = W0.e_2(Float.POSITIVE_INFINITY)
    /** Constraints.maxHeight of the packed constraints, in pixels. */
    val Long.maxHeight: Int get() = unit.Constraints.maxHeight(this)
}
fun BoxWithConstraints(modifier: c0.o = c0.o, contentAlignment: c0.c_2 = c0.b_2.d, propagateMinConstraints: Boolean = false,
                       content: BoxWithConstraintsScope.() -> Unit) = node(object : BoxWithConstraintsScope {}, content)

object Arrangement {
    /** Arrangement.Vertical: what the column arrangements (z.i) are. */
    interface Vertical
    val Start get() = z.k_2.a
    val End get() = z.k_2.b
    val Top get() = z.k_2.c
    val Bottom get() = z.k_2.d
    val Center get() = z.k_2.e
    val SpaceEvenly get() = z.k_2.f
    val SpaceBetween get() = z.k_2.g
    val SpaceAround get() = z.k_2.h
    fun spacedBy(space: W0.e_2) = z.h_2(space.d, true, null)
}

/** WindowInsets: the stand-in has no system bars, so every inset is zero. */
class WindowInsets(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0) : app.measure.i0_2 {
    override fun a(density: W0.b_2, direction: W0.k_2): Int = left
    override fun b(density: W0.b_2): Int = top
    override fun c(density: W0.b_2, direction: W0.k_2): Int = right
    override fun d(density: W0.b_2): Int = bottom
    fun getLeft(density: Any?, layoutDirection: Any? = null): Int = left
    fun getTop(density: Any?): Int = top
    fun getRight(density: Any?, layoutDirection: Any? = null): Int = right
    fun getBottom(density: Any?): Int = bottom
    companion object
}
val WindowInsets.Companion.navigationBars get() = WindowInsets()
val WindowInsets.Companion.statusBars get() = WindowInsets()
val WindowInsets.Companion.systemBars get() = WindowInsets()
fun c0.o.navigationBarsPadding(): c0.o = e(Element("navigationBarsPadding"))
fun c0.o.statusBarsPadding(): c0.o = e(Element("statusBarsPadding"))
fun c0.o.imePadding(): c0.o = e(Element("imePadding"))
fun c0.o.windowInsetsPadding(insets: WindowInsets): c0.o = e(Element("windowInsetsPadding", insets))

/** padding(all) on Modifier, under its R8 name. */
fun c0.o.j(all: W0.e_2): c0.o = padding(all)
