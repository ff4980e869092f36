/*
 * Records an app launch by passing its package, source name and rank to the repository.
 */
package app.desktop.home

import app.launcher.LaunchEventDto

internal suspend fun HomeViewModel.saveLaunchEvent(event: LaunchEventDto) {
    desktopRepository.saveLaunchEvent(event.packageName, event.source.name, event.rank)
}
