package app.io

import app.style.StyleBase

/** Sent when an icon shape is picked on a style screen (home style or the onboarding style stage). */
data class IconShapeSelected(val shape: StyleBase) : SerializableBase()
