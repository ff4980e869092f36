/*
 * Records a launch event in the desktop repository from the request's package name, source name
 * and rank, in that order.
 */
package app.flow2

import app.launcher.LaunchEventDto

internal class ApplyPresetAction(
    private val viewModel: DesktopViewModel,
    private val request: LaunchEventDto
) {

    suspend operator fun invoke() {
        viewModel.desktopRepository.saveLaunchEvent(
            request.packageName,
            request.source.name,
            request.rank
        )
    }

}
