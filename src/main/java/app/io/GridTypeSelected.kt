package app.io

import app.style.StyleAccent

/** Sent when a home grid size is picked on a style screen; the preferences keep it as the ScaleOption. */
data class GridTypeSelected(val gridType: StyleAccent) : SerializableBase()
