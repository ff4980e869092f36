// Stands in for Compose animation's EnterTransition/ExitTransition under the made-up package transitions:
// the toolkit's transition data in animation2.
package transitions

typealias EnterAnimation = animation2.EnterTransitionData
typealias ExitAnimation = animation2.ExitTransitionData
