// Stands in for androidx.navigation's NavGraphBuilder under another made-up package; the same class as
// navigation.NavGraphBuilder.
package navgraph

typealias NavGraphBuilder = navigation.NavGraphBuilder
