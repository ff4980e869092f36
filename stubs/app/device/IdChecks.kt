// Stands in for Play services' measurement (analytics) service internals under a made-up name: the empty-id check.
package app.device

object IdChecks {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
