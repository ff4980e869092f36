// Stand-in for Compose UI's platform composition locals (obfuscated package B0, class B0_2): density, layout
// direction, view configuration and the other values a composition hands its content.
package B0

import Q.CompositionLocal

private fun <T> missing(name: String): () -> T = { throw IllegalStateException("CompositionLocal $name not present") }

object B0_2 {
    /** LocalAccessibilityManager */
    @JvmField val a = CompositionLocal<Any?> { null }
    /** LocalAutofill */
    @JvmField val b = CompositionLocal<Any?> { null }
    /** LocalAutofillTree */
    @JvmField val c = CompositionLocal<Any?> { null }
    /** LocalClipboardManager */
    @JvmField val d = CompositionLocal<Any?> { null }
    /** LocalGraphicsContext */
    @JvmField val e = CompositionLocal<Any?> { object : j0.x_2 {} }
    /** LocalDensity */
    @JvmField val f = CompositionLocal<W0.b_2>(missing("LocalDensity"))
    /** LocalFocusManager */
    @JvmField val g = CompositionLocal<Any?> { h0.g_2.None }
    /** LocalFontFamilyResolver */
    @JvmField val h = CompositionLocal<Any?> { null }
    /** LocalFontLoader */
    @JvmField val i = CompositionLocal<Any?> { null }
    /** LocalHapticFeedback */
    @JvmField val j = CompositionLocal<Any?> { q0.a_2.None }
    /** LocalInputModeManager */
    @JvmField val k = CompositionLocal<Any?> { null }
    /** LocalLayoutDirection */
    @JvmField val l = CompositionLocal<W0.k_2> { W0.k_2.Ltr }
    /** LocalTextInputService */
    @JvmField val m = CompositionLocal<Any?> { null }
    /** LocalSoftwareKeyboardController */
    @JvmField val n = CompositionLocal<Any?> { null }
    /** LocalTextToolbar */
    @JvmField val o = CompositionLocal<Any?> { null }
    /** LocalUriHandler */
    @JvmField val p = CompositionLocal<Any?> { null }
    /** LocalViewConfiguration */
    @JvmField val q = CompositionLocal<Any?> { k1_2.Default }
    /** LocalWindowInfo */
    @JvmField val r = CompositionLocal<Any?> { null }
    /** LocalPointerIconService */
    @JvmField val s = CompositionLocal<Any?> { null }
    /** LocalInspectionMode */
    @JvmField val t = CompositionLocal { false }
}

/** ViewConfiguration: a() is the maximum fling velocity (px per second), Android's default unless provided. */
interface k1_2 {
    fun a(): Float
    object Default : k1_2 {
        @Suppress("DEPRECATION")
        override fun a(): Float = android.view.ViewConfiguration.getMaximumFlingVelocity().toFloat()
    }
    /** longPressTimeoutMillis: Android's long-press timeout. */
    fun window(): Long = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    /** The handwriting slop (Android's default, 2 dp) squared, as the detector compares squared distances. */
    fun threshold(): Float = (android.content.res.Resources.getSystem().displayMetrics.density * 2f).let { it * it }
}

/** LocalInspectionMode, under its other obfuscated name: the same local as B0_2.t. */
object Q0_2 {
    @JvmField val a = B0_2.t
}

/** NoInspectorInfo: the inspector-info block of modifiers that report none. */
object O0_2 {
    @JvmField val a: Function1<Any?, Unit> = {}
}
