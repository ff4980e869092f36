// Stands in for Compose's internal throw helpers under the made-up name app.errors.Errors; hands on to
// checks.Preconditions.
package app.errors

object Errors {
    @JvmStatic fun illegalState(message: String) {
        checks.Preconditions.throwIllegalState(message)
    }
}
