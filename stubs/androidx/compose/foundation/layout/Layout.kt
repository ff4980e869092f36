// Stand-in for Compose foundation's layout modifiers and scopes (androidx.compose.foundation.layout, including its
// obfuscated classes b_2 and c_2): size and padding modifiers that record their values; nothing is measured.
package androidx.compose.foundation.layout

import c0.Element

private fun on(args: Array<out Any?>, name: String): c0.o {
    val base = args.firstOrNull() as? c0.o ?: c0.l_2.d
    val values = if (args.firstOrNull() is c0.o) args.drop(1) else args.toList()
    return base.e(Element(name, *values.toTypedArray()))
}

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
    @JvmStatic fun l(vararg args: Any?): c0.o = on(args.reversedArray(), "padding")
    @JvmStatic fun m(vararg args: Any?): c0.o = on(args, "padding")
    /** padding(start, top, end, bottom, mask) */
    @JvmStatic fun n(vararg args: Any?): c0.o = on(args, "padding")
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
fun c0.o.padding(all: Float): c0.o = e(Element("padding", all))
fun c0.o.padding(horizontal: Float = 0f, vertical: Float = 0f): c0.o = e(Element("padding", horizontal, vertical))
fun c0.o.padding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): c0.o = e(Element("padding", start, top, end, bottom))
fun c0.o.padding(values: PaddingValues): c0.o = e(Element("padding", values))
fun c0.o.size(size: Float): c0.o = e(Element("size", size))
fun c0.o.size(width: Float, height: Float): c0.o = e(Element("size", width, height))
fun c0.o.height(height: Float): c0.o = e(Element("height", height))
fun c0.o.width(width: Float): c0.o = e(Element("width", width))

/** The size modifiers under the made-up name the Java callers use. */
object SizeModifiers {
    @JvmStatic fun fillMaxSize(modifier: c0.o, fraction: Float): c0.o = modifier.fillMaxSize(fraction)
    @JvmStatic fun fillMaxWidth(modifier: c0.o, fraction: Float): c0.o = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: c0.o, fraction: Float): c0.o = modifier.fillMaxHeight(fraction)
    @JvmStatic fun size(modifier: c0.o, size: Float): c0.o = modifier.size(size)
    @JvmStatic fun height(modifier: c0.o, height: Float): c0.o = modifier.height(height)
    @JvmStatic fun width(modifier: c0.o, width: Float): c0.o = modifier.width(width)
}
