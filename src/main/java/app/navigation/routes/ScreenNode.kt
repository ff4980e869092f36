/*
 * A screen in a tree of screens; parent is null at the top.
 */
package app.navigation.routes

interface ScreenNode {
    val parent: ScreenNode?
}
