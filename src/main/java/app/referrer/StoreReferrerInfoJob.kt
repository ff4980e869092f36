/*
 * Saves the given install-referrer info through the shared preferences repository, then logs that
 * it was stored.
 */
package app.referrer

import install.referrer.InstallReferrerInfo
import logging.Logger2

class StoreReferrerInfoJob(
    private val dependencies: ReferrerDependencies,
    private val referrerInfo: InstallReferrerInfo
) {
    suspend fun run() = with(dependencies) {
        prefsRepository.storeInstallReferrerInfo(referrerInfo)
        Logger2.instance.log("Install Referrer Info stored")
    }
}
