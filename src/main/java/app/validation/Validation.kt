package app.validation

object Validation {
    // Null, empty and blank values are invalid.
    @JvmStatic
    fun isInvalid(value: String?): Boolean = value.isNullOrBlank()
}
