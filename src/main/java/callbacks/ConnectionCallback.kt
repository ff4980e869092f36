/*
 * Reacts to the Play install-referrer connection. On success it copies the referrer details into
 * an InstallReferrerInfo and stores them in a coroutine; on any other response it logs a warning.
 * In both cases it ends the connection.
 */
package callbacks

import app.referrer.ReferrerDependencies
import app.referrer.StoreReferrerInfoJob
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import install.referrer.InstallReferrerInfo
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Answers the install-referrer connection started for [target]. Kind 11 (the only one) reads the
 * referrer once, stores it through [StoreReferrerInfoJob] and closes the connection.
 */
class ConnectionCallback(val kind: Int, val target: Any?) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // target must be the ReferrerDependencies that owns the client and the scope; the cast
        // throws for anything else.
        val dependencies = target as ReferrerDependencies
        val client = dependencies.installReferrerClient
        if (responseCode == InstallReferrerResponse.OK) {
            val details = client.installReferrer
            val info = InstallReferrerInfo(
                details.installReferrer,
                details.referrerClickTimestampSeconds,
                details.installBeginTimestampSeconds,
                details.googlePlayInstantParam
            )
            // Storing runs in the dependencies' scope, so this callback returns without waiting
            // for the store to finish.
            dependencies.scope.launch { StoreReferrerInfoJob(dependencies, info).run() }
        } else {
            Logger2.instance.warn("Install referrer not available, response $responseCode")
        }
        // The details have already been copied into info, so the connection can end before the
        // store job runs.
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        // A disconnect is only logged; no reconnect is tried.
        Logger2.instance.info("Install referrer service disconnected")
    }
}
