/*
 * Reloads the widget list whenever the cached widgets, the icon shape or the desktop grid state
 * changes. The load runs on the default dispatcher, and each result goes to ValueCollector with
 * index 1.
 */
package app.gallery.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal class WidgetLoadCollector(private val repository: WidgetDrawerViewModel) {
    suspend fun collect(scope: CoroutineScope) {
        combine(
            repository.widgetsRepository.cachedState,
            repository.prefsRepository.iconShapeFlow,
            repository.desktopRepository.desktopGridState,
        ) { list, shape, config ->
            WidgetListLoader(scope, repository).load(list, shape, config)
        }.flowOn(repository.dispatcherFactory.default)
            .collect(ValueCollector(repository, 1))
    }
}
