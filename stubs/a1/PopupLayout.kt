// Stand-in for Compose UI's popup window layout (obfuscated a1.s_2), its position provider (u_2) and the
// empty dispose result of its effect (f_2). The stand-in opens no window, so there is nothing to move.
package a1

/** PopupPositionProvider */
interface u_2

/** PopupLayout: the provider it positions the popup with. */
class s_2 {
    var positionProvider: u_2? = null
        private set

    fun setPositionProvider(provider: u_2) {
        positionProvider = provider
    }

    /** updatePosition: no window here to move. */
    fun o() {}
}

/** onDispose {} */
class f_2 : Q.DisposableEffectResult {
    override fun dispose() {}
}
