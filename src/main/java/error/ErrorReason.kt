package error

/**
 * Why a load failed. A recoverable reason is shown to the user (an error state with retry); an
 * expected cancellation, such as a search replaced by a newer one, is only logged.
 */
enum class ErrorReason(val isRecoverable: Boolean) {
    EXPECTED_CANCELLATION(false),
    UNKNOWN(true),
    SILENCED_DEAD_OBJECT_EXCEPTION(true),
    MISSING_REFERENCE_DATA(true),
}
