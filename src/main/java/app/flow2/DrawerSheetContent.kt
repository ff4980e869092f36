/*
 * Drawer slot content chosen by an integer kind: HeaderInstance (kind 0) renders nothing, while
 * DrawerInstance, like any nonzero kind, shows NavigationDrawerContent wired to the DrawerParams
 * open flag and callbacks.
 */
package app.flow2

import androidx.compose.runtime.Composable
import app.gallery.ui.NavigationDrawerContent

fun interface AnimatedContent3 {
  @Composable
  operator fun invoke(
    params: DrawerParams
  )

  companion object {
    val HeaderInstance: AnimatedContent3 = DrawerSheetContent(0)
    val DrawerInstance: AnimatedContent3 = DrawerSheetContent(1)
  }
}

/**
 * File-private, so the two companion instances are the only ones created.
 */
private class DrawerSheetContent(private val kind: Int) : AnimatedContent3 {
  @Composable
  override fun invoke(
    params: DrawerParams
  ) {
    when (kind) {
      // Header slot renders nothing
      0 -> {}
      else -> NavigationDrawerContent(
        open = params.open,
        onHeightChange = params.onHeightChange,
        closeDrawer = params.closeDrawer
      )
    }
  }
}
