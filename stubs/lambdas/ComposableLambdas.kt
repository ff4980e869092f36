// Stands in for the Compose runtime's rememberComposableLambda under a made-up name; hands on to Y.b_2.
package lambdas

object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any?, composer: Q.o): Y.a_2 = Y.b_2.b(key, block, composer)
    /** The same, as the callers that name it rememberLambda call it. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: Q.o): Y.a_2 = Y.b_2.b(key, block, composer)
}

/** A composable lambda as callers pass it around (ComposableLambdaImpl). */
typealias ComposableLambda = Y.a_2
