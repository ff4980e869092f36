/*
 * Works as a no-argument function that passes the negation of flag to callback. Both kind branches
 * do the same, so flag=true always sends false.
 */
package app.lambda

class NotBooleanInvoker(
    val callback: (Boolean) -> Unit,
    val flag: Boolean,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(!flag)
            else -> {
                val negated = !flag
                callback(negated)
            }
        }
    }
}
