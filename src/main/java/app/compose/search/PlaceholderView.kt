package app.compose.search

import android.content.Context
import android.widget.FrameLayout

/**
 * Stands where a widget view cannot be created, so the caller still gets a view to place.
 */
fun Context.createPlaceholderView(): FrameLayout = FrameLayout(this)
