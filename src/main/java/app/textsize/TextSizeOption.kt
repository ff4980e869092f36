package app.textsize

import androidx.annotation.StringRes

/** A text size the picker offers: its title and the size (sp) its label is drawn at. */
data class TextSizeOption(@StringRes val titleRes: Int, val size: Long)
