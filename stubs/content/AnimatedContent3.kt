// Stand-in for a composable lambda type under the made-up name content.AnimatedContent3: content of a column
// scope, given the scope, the composer and the changed flags.
package content

interface AnimatedContent3 : Function3<z.c0_2, app.ui.lambda.Composer?, Int, Unit>
