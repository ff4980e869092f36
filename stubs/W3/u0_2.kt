// Stands in for Kotlin's result helpers under a shrunk name: z boxes a failure.
package W3

object u0_2 {
    @JvmStatic
    fun z(exception: Throwable): Any = Result.failure<Any?>(exception)
}
