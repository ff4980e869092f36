// Stand-in for the derived state a text paint keeps its shader in, under the made-up name app.ui.lambda.ImageLambda
// (what ComposeHelper.createLazy returns).
package app.ui.lambda

typealias ImageLambda = Q.Y0_2<*>
