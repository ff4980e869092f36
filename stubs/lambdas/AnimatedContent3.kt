// Stand-in for a three-argument function type under the made-up name lambdas.AnimatedContent3.
package lambdas

interface AnimatedContent3 : Function3<Any?, Any?, Any?, Any?>
