// Stands in for androidx.navigation's runtime classes under their obfuscated names (package M1); each is the
// made-up navigation package's class.
package M1

/** NavHostController */
typealias P_2 = navigation.NavController
/** NavBackStackEntry */
typealias n_2 = navigation.NavBackStackEntry
/** NavGraphBuilder */
typealias M_2 = navigation.NavGraphBuilder
/** NavDeepLink */
typealias C_2 = navigation.NavDeepLink
/** NavArgument */
typealias i = navigation.NavArgument
/** Navigator */
typealias c0_2 = navigation.Navigator
