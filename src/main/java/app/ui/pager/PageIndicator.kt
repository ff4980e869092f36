package app.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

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
