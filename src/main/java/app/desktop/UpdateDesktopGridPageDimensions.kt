package app.desktop

suspend fun DesktopRepository.updateDesktopGridPageDimensions(pageDimensions: Pair<Int, Int>, updated: Boolean) {
    // Skips unless updated with both sides positive, or when the stored size already covers both
    // sides; null stored size never skips.
    if (!updated || pageDimensions.first <= 0 || pageDimensions.second <= 0
        || (desktopPageSizePx?.run { first >= pageDimensions.first && second >= pageDimensions.second } ?: false)) {
        logD(TAG) { "UpdateDesktopGridPageDimens to $pageDimensions - NOT updated, keeping $desktopPageSizePx" }
        return
    }

    desktopPageSizePx = pageDimensions
    logD(TAG) { "UpdateDesktopGridPageDimens to $pageDimensions - updated, now calling loadActiveDesktopData" }

    loadActiveDesktopData()
}
