package preview

import app.style.StyleUiModel
import java.io.Serializable

/** The style preview's state: the style it shows. */
data class StylePreviewViewState(
    val model: StyleUiModel,
) : Serializable
