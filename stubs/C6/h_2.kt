// Stands in for an R8-merged restart lambda of the Compose compiler (obfuscated name C6.h_2, three arguments, the
// changed flags and a kind): reruns the composable of its kind with its arguments, asking it to reuse its defaults
// (changed | 1). Kind 2 is UiHelpers.ClickableContainer, 4 the search result item, 7 the settings content and 13
// the wallpaper content.
package C6

import app.compose.util2.UiHelpers
import app.ui.util.searchResultItem

class h_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        2 -> UiHelpers.ClickableContainer(a as () -> Unit, b as c0.o, c as Y.a_2, composer as Q.o, changed or 1)
        4 -> (a as z.y_2).searchResultItem(b as app.gossip.model.SearchGossipItem, c as () -> Unit, composer as Q.o, changed or 1)
        7 -> app.ui.util.settingsContent(
            a as app.viewmodel3.SettingsViewState, b as (Any?) -> Unit, c as () -> Unit, composer as Q.o, changed or 1
        )
        13 -> app.ui.util.wallpaperContent(
            a as app.wallpaper3.WallpaperViewState, b as (Any?) -> Unit, c as (Any?) -> Unit, composer as Q.o, changed or 1
        )
        8 -> app.ui.ComposeSupport.AboutScreen(
            a as app.settings2.SettingsViewState, b as () -> Unit, c as (app.settings2.AboutItemViewModel) -> Unit, composer as Q.o, changed or 1
        )
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
