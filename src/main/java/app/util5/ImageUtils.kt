package app.util5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.util.ComposeUtils
import app.draw.DrawSize
import app.image.SizeHolder
import androidx.compose.ui.layout.ContentScale

internal object ImageUtils {
    val defaultIndex = 0;
    val defaultConstraints: Long = ComposeUtils.createConstraintsDefault(0, 0, 5)

    @Composable
    fun rememberPainter(key: ContentScale) : DrawSize {
        val isLoading = key == ContentScale.None
        // Keyed only on isLoading, so the holder survives recomposition and is rebuilt only when
        // the scale switches to or from ContentScale.None.
        return remember(isLoading) {
            if (isLoading) DrawSize.Unspecified else SizeHolder().apply { constraints = defaultConstraints }
        }
    }

    /**
     * Always throws; the message points callers to androidx.compose.foundation.Image.
     */
    fun throwUnsupportedType(imageType: String) {
        val extraHelpText = "If you wish to display this $imageType, use androidx.compose.foundation.Image."
        throw IllegalArgumentException("Unsupported type: $imageType. $extraHelpText")
    }
}
