/*
 * Combines installed apps, icon shape and home data into triples for the collector. The icon shape
 * is read on the I/O dispatcher and merged on default, and nothing emits until all three flows
 * have emitted.
 */
package app.desktop.home

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal suspend fun HomeViewModel.collectAppDrawerState() {
    val apps = appsRepository.publicState
    val settings = prefsRepository.iconShape.flowOn(dispatcherFactory.io)
    val drawerItems = desktopRepository.homeDataState
    combine(apps, settings, drawerItems) { installed, settingsValue, items ->
        Triple(installed, settingsValue, items)
    }
        .flowOn(dispatcherFactory.default)
        .collect(HomeFlowCollector(this, 0))
}
