/*
 * A shared no-argument function object whose invocation always returns true.
 */
package animation2

object AlwaysTrueLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
