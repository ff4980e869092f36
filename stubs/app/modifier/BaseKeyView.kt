// Stand-in for Compose UI's Modifier.Node under the made-up name app.modifier.BaseKeyView: the base of a layout
// node's own modifier state.
package app.modifier

open class BaseKeyView
