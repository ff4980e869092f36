// Stands in for Compose foundation's MutatePriority under the made-up name the decompiled Kotlin files use
// (app.input.InputMode).
package app.input

enum class InputMode { Default, UserInput, PreventUserInput }
