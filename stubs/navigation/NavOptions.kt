// Stands in for androidx.navigation's NavOptions under a made-up package: the options of one
// navigate call (popUpTo by id, or by a route object as in navigation 2.8).
package navigation

class NavOptions(
    @JvmField val singleTop: Boolean,
    @JvmField val restoreState: Boolean,
    @JvmField val popUpToId: Int,
    @JvmField val popUpToInclusive: Boolean,
    @JvmField val popUpToSaveState: Boolean,
    @JvmField val enterAnim: Int,
    @JvmField val exitAnim: Int
) {
    @JvmField
    var popUpToRouteObject: Any? = null
}
