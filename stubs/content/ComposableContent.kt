// Stand-in for a composable lambda type under the made-up name content.ComposableContent: content given the composer
// and the changed flags.
package content

interface ComposableContent : Function2<app.ui.lambda.Composer?, Int, Unit>
