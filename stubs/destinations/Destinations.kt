// Stands in for navigation-compose's ComposeNavigator and its destination builder under another made-up package;
// the same classes as the navigation package's.
package destinations

typealias ScreenNavigator = navigation.ComposeNavigator
typealias ScreenDestinationBuilder = navigation.ComposeNavigatorDestinationBuilder
