// Stand-in for Compose's composable lambda under the made-up name composition.ComposableBlock (the same class as Y.a_2).
package composition

typealias ComposableBlock = Y.a_2
