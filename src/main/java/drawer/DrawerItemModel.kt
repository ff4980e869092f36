package drawer

import java.io.Serializable

/**
 * One entry of the app drawer's grid (an app, or a filler); AppDrawerViewState lists them, so they
 * are saved with it.
 */
abstract class DrawerItemModel : Serializable
