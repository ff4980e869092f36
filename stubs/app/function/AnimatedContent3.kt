// Stand-in for a composable lambda type under the made-up name app.function.AnimatedContent3: a three-argument
// composable (scope or value, composer, changed flags).
package app.function

interface AnimatedContent3 : Function3<Any?, Any?, Any?, Any?>
