// Stands in for the Compose runtime's rememberComposableLambda under a made-up name; hands on to Y.b_2.
package lambdas

object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any?, composer: Q.o): Y.a_2 = Y.b_2.b(key, block, composer)
}
