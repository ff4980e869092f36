package app.compose.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.icon.IconShape

/** A style preview's picture (anything the image loader takes) and the icon shape its frame follows. */
data class PreviewModel(val image: Any?, val platform: IconShape)

/** Where a preview is shown: the first two get a frame; fillsHeight previews take the column's remaining height. */
enum class PreviewType(val fillsHeight: Boolean) {
    PRIMARY(true),
    SECONDARY(false),
    DESKTOP(true),
    OTHER(false);

    /** The inset of the picture inside its frame. */
    fun contentPadding(): PaddingValues = PaddingValues(if (this == PRIMARY || this == SECONDARY) 4.dp else 0.dp)
}

/** Which placeholder stands where no picture or result is shown. */
enum class PlaceholderKind {
    SEARCH,
}
