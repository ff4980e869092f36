/*
 * Bundles the install-referrer client and preferences repository that the referrer jobs share.
 */
package app.referrer

import animation.PrefsRepository
import com.android.installreferrer.api.InstallReferrerClient
import dispatchers.DispatcherFactory
import kotlinx.coroutines.CoroutineScope

class ReferrerDependencies(
    val installReferrerClient: InstallReferrerClient,
    val prefsRepository: PrefsRepository,
    dispatcherFactory: DispatcherFactory
) {
    /**
     * Scope runs on the factory's io dispatcher.
     */
    val scope = CoroutineScope(dispatcherFactory.io)
}
