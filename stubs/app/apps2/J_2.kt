// Stands in for the Compose compiler's restart lambda of ComposeSupport.PageIndicator (obfuscated app.apps2.J_2):
// reruns it with the resolved arguments and the original defaults mask, asking it to reuse its defaults (changed | 1).
package app.apps2

import app.ui.ComposeSupport

class J_2(
    private val pageCount: Int,
    private val selectedIndex: Int,
    private val modifier: c0.o,
    private val showIcon: Boolean,
    private val inactiveColor: Long,
    private val activeColor: Long,
    private val borderColor: Long,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = ComposeSupport.PageIndicator(
        pageCount, selectedIndex, modifier, showIcon, inactiveColor, activeColor, borderColor, composer as Q.o, changed or 1, defaults
    )
}
