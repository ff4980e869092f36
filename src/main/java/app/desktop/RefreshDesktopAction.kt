/*
 * Rebuilds the stored desktop layout from scratch. It takes the desktop for the configured grid
 * type, clears existing items and pages, and gives every loaded desktop a fresh home page. It then
 * populates that desktop with page items and dock items, in that order of steps.
 */
package app.desktop

import app.desktop.entity.DesktopPageEntity
import app.desktop.model.DesktopGridType
import app.applist.getInstalledApps
import app.installedapps.InstalledAppsRepository
import app.installedapps.launchableActivityPackages
import kotlinx.coroutines.withContext

/**
 * Reloads the desktop
 */
class RefreshDesktopAction(
    private val repository: DesktopRepository,
    private val desktopGridType: DesktopGridType,
    private val installedApps: List<String>
) {
    suspend operator fun invoke() {
        // Read before the deletes below and passed unchanged to populateDesktopItems as the target
        // desktop.
        val newDesktopsWithPagesEntities = repository.getDesktopForGrid(desktopGridType)
        // Delete all existing items and pages
        repository.database.httpRequestBuilder().deleteAll()
        repository.database.desktopDao().deleteAll()
        // Desktops are read after both deletes, and each one gets exactly one home page below.
        val desktops = repository.database.crossProcessLock().loadDesktops()
        // Creates one fresh home page (index 0) per desktop.
        repository.database.desktopDao().insert(desktops.map { entity -> DesktopPageEntity(index = 0, desktopId = entity.uid, isHome = true) })

        // Create desktop items as required and add them to the appropriate location on the desktop
        val launchableActivityPackages = withContext(repository.dispatcherFactory.io) { (repository.appsRepository as InstalledAppsRepository).launchableActivityPackages() }
        val installedAppsState = repository.appsRepository.getInstalledApps()
        val appInfoMap = installedAppsState.appsByKey()
        // Page items are apps whose map key appears in installedApps, sorted by appName ignoring
        // case (e.g. "camera" before "Clock"), then reduced to package names. Dock items are the
        // launchable activity packages.
        repository.populateDesktopItems(
            pageItems = appInfoMap.filter { it.key in installedApps }.values
                .sortedWith(Comparator { first, second -> first.appName.compareTo(second.appName, ignoreCase = true) })
                .map { it.packageName },
            dockItems = launchableActivityPackages.toList(),
            desktop = newDesktopsWithPagesEntities,
        )
    }
}
