/*
 * Immutable value holding an install's referrer URL, two timestamps and an instant-experience
 * flag.
 */
package install.referrer

public data class InstallReferrerInfo(
    val referrerUrl: String,
    val referrerClickTime: Long,
    val appInstallTime: Long,
    val instantExperienceLaunched: Boolean
)
