// Stands in for navigation-compose under its obfuscated names (package N1); each is the made-up navigation
// package's class.
package N1

/** ComposeNavigator */
typealias i = navigation.ComposeNavigator
/** ComposeNavigatorDestinationBuilder */
typealias j_2 = navigation.ComposeNavigatorDestinationBuilder
/** DialogNavigator */
typealias p_2 = navigation.DialogNavigator

typealias o = navigation.DialogNavigator.Destination

/** NavHostController's saver parts: d saves the controller's state. */
object q_2 {
    @JvmField val d: Function2<Any?, Any?, Any?> = { _: Any?, controller: Any? -> (controller as navigation.NavController).saveState() }
}
