/*
 * Bundles the drawer's open flag with its close and height-change callbacks.
 */
package app.flow2

class DrawerParams(
  val closeDrawer: () -> Unit,
  val onHeightChange: (Float) -> Unit,
  val open: Boolean
)
