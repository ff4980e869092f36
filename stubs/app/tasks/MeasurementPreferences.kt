// Stands in for Play services' measurement (analytics) service internals under a made-up name: stored consent and app instance id.
package app.tasks

class MeasurementPreferences {
    class Consent(private val granted: Set<ConsentType>) {
        fun isGranted(type: ConsentType): Boolean = type in granted
    }

    class StringPref {
        @JvmField var value: String? = null

        fun set(value: String?) {
            this.value = value
        }
    }

    @JvmField var consent = Consent(emptySet())
    @JvmField val appInstanceIdPref = StringPref()

    fun getConsent(): Consent = consent
}
