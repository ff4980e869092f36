// Stands in for the Compose compiler's restart lambda of ComposeSupport.SelectableTabs (obfuscated N.k1_2): reruns it
// with its arguments, asking it to reuse its defaults (changed | 1).
package N

import app.ui.ComposeSupport

class k1_2(
    private val tabs: s.z0_2,
    private val modifier: c0.o,
    private val onSelect: (r.j_2) -> r.v_2,
    private val alignment: c0.c_2,
    private val onTabClick: (Any?) -> Any?,
    private val content: Y.a_2,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        ComposeSupport.SelectableTabs(tabs, modifier, onSelect, alignment, onTabClick, content, composer as Q.o, changed or 1)
}
