/*
 * Throwable that carries an ErrorReason alongside the wrapped cause, so a handler can branch on
 * the reason.
 */
package error

class ClassifiedError(val reason: ErrorReason, cause: Throwable?) : Throwable(cause) {

    companion object
}
