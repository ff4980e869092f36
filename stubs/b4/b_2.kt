// Stands in for the crash reporter's settings (obfuscated name).
package b4

class b_2(
    @JvmField val expiresAtMillis: Long,
    @JvmField val session: Any?,
    @JvmField val features: a_2,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
)
