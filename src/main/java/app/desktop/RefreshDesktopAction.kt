package app.desktop

import app.desktop.entity.DesktopPageEntity
import app.desktop.model.DesktopGridType
import app.installedapps.installedAppsState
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
        // This is read before the pages and items are deleted, and the result is handed to
        // populateDesktopItems below.
        val newDesktopsWithPagesEntities = repository.loadDesktopsWithPages(desktopGridType)
        // Delete all existing items and pages
        repository.database.desktopItemDao().deleteAll()
        repository.database.desktopPageDao().deleteAll()
        val desktops = repository.database.desktopDao().getAll()
        // Creates one fresh page per desktop, flagged as autoFilled.
        repository.database.desktopPageDao().insert(desktops.map { entity -> DesktopPageEntity(id = 0, pageUid = entity.uid, autoFilled = true) })

        // Create desktop items as required and add them to the appropriate location on the desktop
        val launchableActivityPackages = withContext(repository.appsRepository.dispatchers.io) { repository.appsRepository.launchableActivityPackages() }
        val installedAppsState = repository.appsRepository.installedAppsState()
        val appInfoMap = installedAppsState.apps
        // Only apps listed in installedApps are added, ordered by label without regard to case, so
        // "apple" comes before "Banana".
        repository.populateDesktopItems(
            appsToInsert = appInfoMap.filter { it.key in installedApps }.values
                .sortedWith(Comparator { first, second -> first.label.compareTo(second.label, ignoreCase = true) })
                .map { it.packageName },
            launchableActivityPackages = launchableActivityPackages,
            desktop = newDesktopsWithPagesEntities,
        )
    }
}
