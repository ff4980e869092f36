package app.widgets.ui

import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * The picture the widget picker shows for a widget; the drawable is not serialized.
 */
abstract class IconModel(@Transient open val drawable: Drawable?) : Serializable
