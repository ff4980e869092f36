package app.applist

import app.installedapps.AppListState
import app.installedapps.AppsRepository

/**
 * The installed apps as the repository holds them: its cached list while that is fresh, else a new
 * query.
 */
suspend fun AppsRepository.getInstalledApps(): AppListState = loadApps(false)
