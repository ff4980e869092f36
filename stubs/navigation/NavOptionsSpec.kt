// Stands in for androidx.navigation's NavOptions.Builder under a made-up package: the options
// gathered before a NavOptions is built.
package navigation

class NavOptionsSpec {
    @JvmField var singleTop = false
    @JvmField var restoreState = false
    @JvmField var popUpToId = -1
    @JvmField var popUpToRouteObject: Any? = null
    @JvmField var popUpToInclusive = false
    @JvmField var popUpToSaveState = false
    @JvmField var enterAnim = -1
    @JvmField var exitAnim = -1
}
