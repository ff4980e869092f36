/*
 * Wraps a classified error in ErrorState and emits it on appsInfoFlow.
 */
package app.desktop

import error.ClassifiedError

internal suspend fun DesktopRepository.itemUpdateCollector(item: ClassifiedError) {
    appsInfoFlow.emit(ErrorState(item))
}
