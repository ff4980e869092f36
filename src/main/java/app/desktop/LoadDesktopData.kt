package app.desktop

import app.desktop.entity.DesktopItemEntity

suspend fun DesktopRepository.loadDesktopData(
    packageName: String,
    pageGenerationType: PageGenerationType,
    pageDimensions: Pair<Int, Int>,
    autoFill: Boolean
) {
    // The item must be stored first so its generated id can place it on the new page.
    val entities = database.desktopDao().insertItemsWithIds(
        listOf(DesktopItemEntity(spanX = 1, spanY = 1, type = "APP", activity = packageName))
    )

    // first() throws if the insert returns no ids.
    val appId = entities.first().toLong()

    val pageId = addNewPage(pageGenerationType)

    insertDesktopItem(
        gridItemId = appId,
        desktopPageSize = pageDimensions,
        page = pageId
    )
    loadActiveDesktopData(autoFill)
}
