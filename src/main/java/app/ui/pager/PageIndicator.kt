package app.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** One dot per page; the [current] page's dot has [activeColor], the others [inactiveColor]. */
@Composable
fun PageIndicator(count: Int, current: Int, modifier: Modifier, activeColor: Color, inactiveColor: Color) {
    Row(modifier) {
        for (page in 0 until count) {
            Box(
                Modifier.padding(horizontal = 3.dp).size(6.dp)
                    .background(if (page == current) activeColor else inactiveColor, CircleShape),
            )
        }
    }
}

/**
 * The home pager's form, in the theme's colours: with [lastIsAddPage] the last page is drawn as the
 * add-page mark instead of a dot.
 */
@Composable
fun PageIndicator(count: Int, current: Int, modifier: Modifier, lastIsAddPage: Boolean) {
    val dots = if (lastIsAddPage && count > 0) count - 1 else count
    Row(modifier) {
        PageIndicator(dots, current, Modifier, AppTheme.colors.primary, AppTheme.colors.textSecondary)
        if (dots < count) {
            Text("+", color = if (current == dots) AppTheme.colors.primary else AppTheme.colors.textSecondary)
        }
    }
}
