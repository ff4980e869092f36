// Stands in for the profile installer's diagnostics callback under a made-up name: told of a
// diagnostic and of each install result code (with its extra data).
package app.profile

import java.io.Serializable

interface InstallListener {
    fun onDiagnostic()

    fun onInstallResult(resultCode: Int, data: Serializable?)
}
