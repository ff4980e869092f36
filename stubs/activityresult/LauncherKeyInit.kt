// Stands in for the activity-result launcher's key initialiser under a made-up name: a fresh random key.
package activityresult

import java.util.UUID

class LauncherKeyInit private constructor() : Function0<String> {
    override fun invoke(): String = UUID.randomUUID().toString()

    companion object {
        @JvmField val INSTANCE = LauncherKeyInit()
    }
}
