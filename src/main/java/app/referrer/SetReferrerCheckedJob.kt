/*
 * Suspends while collecting the stored install-referrer flow into an ActionCollector given the
 * shared dependencies, returning when the flow ends.
 */
package app.referrer

import app.core.flow.ActionCollector

class SetReferrerCheckedJob(
    private val dependencies: ReferrerDependencies
) {
    suspend fun run() = with(dependencies) {
        prefsRepository.installReferrerFlow
            .collect(
                ActionCollector(1, dependencies)
            )
    }
}
