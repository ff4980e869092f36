// Stands in for an R8-merged helper class under a made-up name; so far its Play services member (a task that
// is already finished with the given result) and navigation's navDeepLink (buildDeepLink).
package app.compose.util

import com.google.android.gms.tasks.Task

object ComposeUtils {
    /** The image loader's target size for a source of srcWidth x srcHeight (I3.b_2.f0): width in the high 32 bits. */
    @JvmStatic
    fun resolveSizeRange(srcWidth: Int, srcHeight: Int, size: size.Size2, scale: size.Scale, maxSize: size.Size2?): Long =
        I3.b_2.f0(srcWidth, srcHeight, size, scale, maxSize ?: t2.h_2.b.default)

    /** navDeepLink(deepLinkBuilder): the link the builder describes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildDeepLink(deepLinkBuilder: Function1<*, *>): navigation.NavDeepLink =
        I3.b_2.u0(deepLinkBuilder as Function1<Any?, Any?>)

    @JvmStatic
    fun <T> completedTask(result: T): Task<T> = Task(result)

    /** Modifier.clip(shape) */
    @JvmStatic
    fun clip(modifier: c0.o, shape: j0.P_2): c0.o = modifiers.ClipModifiers.clip(modifier, shape)

    /** An item's icon in [style] (compiled form): the icon image; placeholders draw it invisible. */
    @JvmStatic
    fun itemIcon(icon: Any?, style: item.ItemStyle, modifier: c0.o?, composer: Q.o, changed: Int) {
        val placeholder = style == item.ItemStyle.DESKTOP_PLACEHOLDER || style == item.ItemStyle.OTHER_PLACEHOLDER
        g2.l_2.a(icon, alpha(modifier ?: c0.l_2.d, if (placeholder) 0f else 1f), null, null, composer, 0, 0, 0)
    }

    /** Modifier.alpha(alpha) */
    @JvmStatic
    fun alpha(modifier: c0.o, alpha: Float): c0.o = modifier.e(c0.Element("alpha", alpha))

    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy) in compiled form: ComposeUtilsKt's LazyLayoutHost. */
    @JvmStatic
    fun lazyLayout(itemProvider: r8.p_2, modifier: c0.o, prefetchState: C.L_2?, measurePolicy: Function2<*, *, *>, composer: Q.o, changed: Int) =
        app.compose.search.LazyLayoutHost(itemProvider, modifier, prefetchState, measurePolicy)

    /** BackHandler(enabled, onBack) */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Q.o, changed: Int) = H3.b_2.c(enabled, onBack, composer, changed)

    /** Constraints.constrainWidth(width): the width kept inside the constraints' bounds. */
    @JvmStatic
    fun constrainWidth(constraints: Long, width: Int): Int =
        width.coerceIn(unit.Constraints.minWidth(constraints), unit.Constraints.maxWidth(constraints))

    /** Constraints.constrainHeight(height) */
    @JvmStatic
    fun constrainHeight(constraints: Long, height: Int): Int =
        height.coerceIn(unit.Constraints.minHeight(constraints), unit.Constraints.maxHeight(constraints))

    /** Constraints(maxWidth = maxWidth, maxHeight = maxHeight) in compiled form: mask bits 2 and 8 leave that max unbounded. */
    @JvmStatic
    fun createConstraintsDefault(maxWidth: Int, maxHeight: Int, mask: Int): Long =
        unit.Constraints.of(0, if (mask and 2 != 0) Int.MAX_VALUE else maxWidth, 0, if (mask and 8 != 0) Int.MAX_VALUE else maxHeight)
}
