// Stand-in for Compose UI's Dp under the made-up name app.unit.DpValue: the boxed Dp of W0.
package app.unit

typealias DpValue = W0.e_2
