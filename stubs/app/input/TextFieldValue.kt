// Stands in for Compose UI's TextFieldValue under the made-up name app.input.TextFieldValue: the one
// textinput.TextFieldValue stands for.
package app.input

typealias TextFieldValue = textinput.TextFieldValue
