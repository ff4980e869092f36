// Stand-in for Compose UI's Modifier.Node under the made-up name app.ui.ModifierNode: the node of the c0 package.
package app.ui

typealias ModifierNode = c0.n_2
