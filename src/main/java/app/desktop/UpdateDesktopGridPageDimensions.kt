/*
 * Saves new grid page pixel dimensions and reloads the desktop. The call is ignored when the
 * updated flag is false, when either side is zero or less, or when the stored dimensions already
 * cover the new ones.
 */
package app.desktop

import app.loader.loadDesktop
import logging.Logger2

suspend fun DesktopRepository.updateDesktopGridPageDimensions(pageDimensions: Pair<Int, Int>, updated: Boolean) {
    // With (1080, 1920) stored, (1000, 1920) is skipped and (1200, 1920) is saved.
    if (!updated || pageDimensions.first <= 0 || pageDimensions.second <= 0
        || (desktopGridPageDimensPx?.run { first >= pageDimensions.first && second >= pageDimensions.second } ?: false)) {
        Logger2.instance.debug("UpdateDesktopGridPageDimens to $pageDimensions - NOT updated, keeping $desktopGridPageDimensPx")
        return
    }

    desktopGridPageDimensPx = pageDimensions
    Logger2.instance.debug("UpdateDesktopGridPageDimens to $pageDimensions - updated, now calling loadDesktop")

    loadDesktop()
}
