/*
 * Builds list and pager item content from one four-argument function object whose mode picks the
 * branch. Mode 0 reads the page index from p2 and shows PhotoDetails for the widget at that index,
 * using the cell style in second. Any other mode builds a settings row for the label at the given
 * index. It first computes change bits from p4, and it caches the row's click callback in the
 * composer so a new one is created only when its inputs change. Both paths return Unit.
 */
package app.gallery.ui

import app.grid.CellStyle
import app.settings.list.SettingsListKt
import app.settings.ui.SettingClickLambda
import app.widgets.ui.WidgetGroupUiModel

class PagerItemLambda(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : m8.m_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                // The index goes straight into widgets, so a page past the end of the list throws
                // IndexOutOfBoundsException; second may be null and is passed on as a nullable
                // CellStyle.
                val page = (p2 as Number).toInt()
                val composer = p3 as Q.o
                PhotoDetails(
                    (first as WidgetGroupUiModel).widgets[page],
                    second as CellStyle?,
                )
            }
            else -> {
                val scope = p1 as B.m_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Q.o
                val changed = (p4 as Number).toInt()
                // Bits are filled in only where the caller left them at zero. For example, changed
                // = 0 with composer.f(scope) true and composer.d(index) false gives 4 or 16 = 20,
                // and 20 and 0x93 = 16, not 146, so the row is built.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // 146 needs the bits 2, 16 and 128 together. For example, changed = 128 with both
                // checks false gives 128 or 2 or 16 = 146, and then composer.M() is called if
                // composer.y() is true.
                if ((dirty and 0x93) == 146 && composer.y()) {
                    composer.M()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val items = first as List<String>
                    // An index outside the list gives null, and in that case nothing is emitted.
                    val label = items.getOrNull(index)
                    if (label != null) {
                        // The last-row flag depends only on the index being exactly 9, not on the
                        // list's actual size.
                        val isLast = index == 9
                        composer.S(1485380753)
                        val onItemSelected = second as Function1<*, *>
                        // A new SettingClickLambda is built and stored through composer.c0 when
                        // either input reports a change or the cached slot holds Q.k_2.a;
                        // otherwise the stored callback is reused.
                        val invalid = composer.f(onItemSelected) or composer.f(label)
                        var cached = composer.H()
                        if (invalid || cached === Q.k_2.a) {
                            cached = SettingClickLambda(onItemSelected, label, 3)
                            composer.c0(cached)
                        }
                        val onClick = cached as Function0<*>
                        composer.p(false)
                        // Only the scope bits of dirty are passed on, because 0xe masks off the
                        // index bits.
                        SettingsListKt.SettingsRow(scope, label, isLast, onClick, composer, dirty and 0xe)
                    }
                }
            }
        }
        return Unit
    }
}
