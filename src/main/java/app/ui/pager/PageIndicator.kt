package app.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.ComposeSupport

/**
 * One dot per page; the [current] page's dot has [activeColor], the others [inactiveColor]
 * (ComposeSupport.PageIndicator, with no icon page and the theme's border).
 */
@Composable
fun PageIndicator(count: Int, current: Int, modifier: Modifier, activeColor: Color, inactiveColor: Color) =
    ComposeSupport.PageIndicator(count, current, modifier, false, inactiveColor.a, activeColor.a, 0L, currentComposer, 0, 0x40)

/**
 * The home pager's form, in the theme's colours (ComposeSupport.PageIndicator with its colours
 * defaulted): with [lastIsIcon] the last page is drawn as the add-page icon instead of a dot.
 */
@Composable
fun PageIndicator(count: Int, current: Int, modifier: Modifier, lastIsIcon: Boolean) =
    ComposeSupport.PageIndicator(count, current, modifier, lastIsIcon, 0L, 0L, 0L, currentComposer, 0, 0x30)
