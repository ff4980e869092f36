// Stand-in for Compose material3 (obfuscated package N): Text, Icon, Checkbox, Scaffold and the bottom sheet
// scaffold with its state. Composables run their content slots and draw nothing; sheet state holds its value.
package N

internal fun slot(content: Any?, composer: Q.o, vararg args: Any?) = Q.invokeComposable(content, composer, *args)

/** Text */
object a2_2 {
    /** Text(text: String, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
     *  textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults) */
    @JvmStatic fun b(text: Any?, modifier: c0.o?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
                     letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
                     maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Q.o, changed: Int, changed1: Int, defaults: Int) {
        composer.W()
        composer.p(true)
    }

    /** Text(text: AnnotatedString, ..., inlineContent, onTextLayout, style, composer, changed, changed1, defaults) */
    @JvmStatic fun c(text: Any?, modifier: c0.o?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
                     letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
                     maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: Q.o, changed: Int,
                     changed1: Int, defaults: Int) {
        composer.W()
        composer.p(true)
    }
}

/** Icon(painter, contentDescription, modifier, tint, composer, changed, defaults) */
object r0_2 {
    @JvmStatic fun a(painter: Any?, contentDescription: String?, modifier: c0.o?, tint: Long, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        composer.p(true)
    }
}

/** SheetValue */
enum class x1_2 { Hidden, Expanded, PartiallyExpanded }

/** SheetState: its anchored draggable state (c) holds the sheet's current value and offset; show/hide/expand move it. */
class w1_2(initial: x1_2) {
    @JvmField val c = w.w_2(initial, null, null, null, null, null)
    private val state get() = c.g
    /** currentValue */
    fun c(): x1_2 = state.value as x1_2
    val currentValue: x1_2 get() = state.value as x1_2
    val isVisible: Boolean get() = state.value != x1_2.Hidden
    suspend fun show() { state.value = x1_2.Expanded }
    suspend fun expand() { state.value = x1_2.Expanded }
    suspend fun partialExpand() { state.value = x1_2.PartiallyExpanded }
    suspend fun hide() { state.value = x1_2.Hidden }
    /** hide() as the source selector calls it (source.SourceProvider.refresh). */
    suspend fun refresh() = hide()
}

/** SnackbarHostState */
class B1_2 {
    private val message = Q.d_2.I<String?>(null)
    val currentMessage: String? get() = message.value
    suspend fun showSnackbar(text: String) { message.value = text }
}

/** BottomSheetScaffoldState(bottomSheetState, snackbarHostState) */
class D_2(@JvmField val a: w1_2, @JvmField val b: B1_2)

/** ColorScheme (the colours the stand-in's components read). */
data class W_2(val primary: Long = j0.J_2.e(0xff6750a4L), val onPrimary: Long = j0.J_2.e(0xffffffffL),
               val onSurface: Long = j0.J_2.e(0xff1c1b1fL), val onSurfaceVariant: Long = j0.J_2.e(0xff49454fL))

/** LocalColorScheme */
object Y_2 {
    @JvmField val a = Q.CompositionLocal { W_2() }
}

/** Checkbox's default colours, in CheckboxColors' order. */
class CheckboxDefaults(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
                       @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
                       @JvmField val i: Long, @JvmField val j: Long, @JvmField val k: Long, @JvmField val l: Long)

/** Checkbox colours. */
data class O_2(val checkedCheckmark: Long, val uncheckedCheckmark: Long, val checkedBox: Long, val uncheckedBox: Long,
               val disabledCheckedBox: Long, val disabledUncheckedBox: Long, val disabledIndeterminateBox: Long,
               val checkedBorder: Long, val uncheckedBorder: Long, val disabledBorder: Long, val disabledUncheckedBorder: Long,
               val disabledIndeterminateBorder: Long)

/** Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource, composer, changed) */
object V_2 {
    @JvmStatic fun a(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: c0.o?, enabled: Boolean, colors: Any?,
                     interactionSource: Any?, composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }
}

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets, content, composer, changed) */
object o1_2 {
    @JvmStatic fun a(modifier: c0.o?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
                     containerColor: Long, contentColor: Long, insets: Any?, content: Any?, composer: Q.o, changed: Int) {
        composer.S(0)
        slot(topBar, composer)
        slot(content, composer, app.measure.T_2(0f, 0f, 0f, 0f))
        slot(bottomBar, composer)
        slot(snackbarHost, composer)
        slot(floatingActionButton, composer)
        composer.p(false)
    }
}

/** Bottom sheet scaffold, its state and the icon button. */
object v0_2 {
    /** BottomSheetScaffold(sheetContent, modifier, scaffoldState, sheetPeekHeight, sheetMaxWidth, sheetShape, sheetContainerColor,
     *  sheetContentColor, sheetTonalElevation, sheetShadowElevation, sheetDragHandle, sheetSwipeEnabled, topBar, snackbarHost,
     *  containerColor, contentColor, content, composer, changed, changed1) */
    @JvmStatic fun b(sheetContent: Any?, modifier: c0.o?, scaffoldState: D_2?, sheetPeekHeight: Any?, sheetMaxWidth: Any?, sheetShape: Any?,
                     sheetContainerColor: Any?, sheetContentColor: Any?, sheetTonalElevation: Any?, sheetShadowElevation: Any?,
                     sheetDragHandle: Any?, sheetSwipeEnabled: Any?, topBar: Any?, snackbarHost: Any?, containerColor: Any?,
                     contentColor: Any?, content: Any?, composer: Q.o, changed: Int, changed1: Int) {
        composer.S(0)
        slot(topBar, composer)
        slot(content, composer, app.measure.T_2(0f, 0f, 0f, 0f))
        slot(sheetDragHandle, composer)
        slot(sheetContent, composer, z.c0_2.a)
        composer.p(false)
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults) */
    @JvmStatic fun g(onClick: Function0<*>?, modifier: c0.o?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
                     composer: Q.o, changed: Int, defaults: Int) {
        composer.S(0)
        slot(content, composer)
        composer.p(false)
    }

    /** Checkbox's default colours, read from a colour scheme. */
    @JvmStatic fun m(scheme: W_2): CheckboxDefaults = CheckboxDefaults(
        scheme.onPrimary, 0L, scheme.primary, 0L, r_2b(scheme.onSurface, 0.38f), 0L, r_2b(scheme.onSurface, 0.38f),
        scheme.primary, scheme.onSurfaceVariant, r_2b(scheme.onSurface, 0.38f), r_2b(scheme.onSurface, 0.38f),
        r_2b(scheme.onSurface, 0.38f))

    private fun r_2b(color: Long, alpha: Float) = j0.r_2.b(color, alpha)

    /** rememberStandardBottomSheetState(initialValue, composer, changed, defaults); the default initial value is PartiallyExpanded. */
    @JvmStatic fun o(initialValue: x1_2?, composer: Q.o, changed: Int, defaults: Int): w1_2 {
        val cached = composer.H()
        if (cached is w1_2) return cached
        val state = w1_2(if (defaults and 1 != 0 || initialValue == null) x1_2.PartiallyExpanded else initialValue)
        composer.c0(state)
        return state
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
     *  content, composer, changed): the content in a row. */
    @JvmStatic fun i(onClick: Function0<*>, modifier: c0.o?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Q.o, changed: Int) {
        composer.S(0)
        slot(content, composer, z.c0_2.a)
        composer.p(false)
    }
}

/** ButtonDefaults.textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, changed) */
object F_2 {
    @JvmStatic fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
                     composer: Q.o, changed: Int) = androidx.compose.material3.ButtonColors(
        j0.r_2(containerColor), j0.r_2(contentColor), j0.r_2(disabledContainerColor), j0.r_2(disabledContentColor))
}

/** A text field's state: the text it holds. */
class J1_2(initial: String = "") {
    private val state = Q.d_2.I(initial)
    var text: String
        get() = state.value
        set(value) { state.value = value }
}

/** A corner-based shape (the shape type the drawer callers name). */
open class H1_2 : j0.P_2

/** The context menu area's restart lambda (obfuscated name N.U_2): reruns it, asking it to reuse its defaults. */
class U_2(
    private val state: u.m_2, private val onDismiss: () -> Unit, private val content: B0.e0_2, private val modifier: c0.o?,
    private val enabled: Boolean, private val body: Y.a_2, private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        app.ui.util.contextMenuArea(state, onDismiss, content, modifier, enabled, body, composer as Q.o, changed or 1)
}
