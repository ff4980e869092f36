package app.gallery.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal class WidgetLoadCollector(private val repository: WidgetDrawerViewModel) {
    suspend fun collect(scope: CoroutineScope) {
        // combine waits until all three sources have emitted once. After that, a change in any
        // source rebuilds the whole list on the default dispatcher.
        combine(
            repository.widgetsRepository.domainWidgets
                .flowOn(repository.dispatcherFactory.ioDispatcher),
            repository.prefsRepository.iconShapeFlow,
            repository.desktopRepository.homeStyleConfig,
        ) { list, shape, config ->
            WidgetListLoader(scope, repository).load(list, shape, config)
        }.flowOn(repository.dispatcherFactory.defaultDispatcher)
            .collect(ValueCollector(repository, 1))
    }
}
