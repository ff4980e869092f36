/*
 * Replaces the value of appsInfoFlow with an ErrorState that wraps the given error.
 */
package app.desktop

import error.ClassifiedError

suspend fun DesktopRepository.observeBusEvents(error: ClassifiedError) {
    appsInfoFlow.value = ErrorState(error)
}
