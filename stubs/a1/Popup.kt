// Stand-in for Compose UI's popup under its obfuscated package a1: PopupProperties (v_2) and Popup (i.a). The
// stand-in renderer opens no window, so a popup composes its content in place.
package a1

/** PopupProperties(focusable, dismissOnBackPress, dismissOnClickOutside, securePolicy, excludeFromSystemGesture, clippingEnabled) */
data class v_2(
    @JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: Int,
    @JvmField val e: Boolean, @JvmField val f: Boolean,
)

object i {
    /** Popup(popupPositionProvider, onDismissRequest, properties, content, composer, changed, defaults) */
    @JvmStatic fun a(positionProvider: Any?, onDismissRequest: Function0<*>?, properties: v_2?, content: Any?, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }
}
