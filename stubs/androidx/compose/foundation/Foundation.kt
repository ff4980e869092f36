// Stand-in for Compose foundation's modifiers (androidx.compose.foundation, obfuscated classes a_2, c_2, e_2):
// background, clickable and focusable record their values; a clickable keeps its onClick so it can be invoked.
package androidx.compose.foundation

import c0.modifierOf

/** background */
object a_2 {
    /** background(brush) */
    @JvmStatic fun a(vararg args: Any?): c0.o = modifierOf("background", args)
    /** background(color, shape) */
    @JvmStatic fun b(vararg args: Any?): c0.o = modifierOf("background", args)
}

/** A clickable element: the click handler is kept so that a caller can perform the click. */
class Clickable(@JvmField val onClick: Function0<*>?, vararg values: Any?) : c0.Element("clickable", *values) {
    fun performClick() { onClick?.invoke() }
}

/** clickable */
object c_2 {
    /** clickable(interactionSource, indication, enabled, role, onClick, defaults) */
    @JvmStatic fun b(vararg args: Any?): c0.o = clickable(args)
    /** clickable(enabled, label, onClick, defaults) */
    @JvmStatic fun c(vararg args: Any?): c0.o = clickable(args)

    private fun clickable(args: Array<out Any?>): c0.o {
        val base = args.firstOrNull { it is c0.o } as c0.o? ?: c0.l_2.d
        val onClick = args.lastOrNull { it is Function0<*> } as Function0<*>?
        return base.e(Clickable(onClick, *args.filter { it !== base && it !== onClick }.toTypedArray()))
    }
}

/** focusable and LocalIndication */
object e_2 {
    @JvmField val a = Q.CompositionLocal<Any?> { t.DefaultIndication }
    @JvmStatic fun a(vararg args: Any?): c0.o = modifierOf("focusable", args)
}
