// Stand-in for Compose UI's KeyEvent under the made-up name app.input.KeyInput: the one app.compose.util2.b_2
// stands for.
package app.input

typealias KeyInput = app.compose.util2.b_2
