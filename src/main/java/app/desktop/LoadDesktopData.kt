/*
 * Adds a single 1×1 APP item for a package to a newly created page, then reloads the desktop with
 * the caller's autoFill flag.
 */
package app.desktop

import app.desktop.entity.DesktopItemEntity
import app.loader.loadDesktop
import target.DesktopTarget as PageGenerationType

suspend fun DesktopRepository.loadDesktopData(
    packageName: String,
    pageGenerationType: PageGenerationType,
    pageDimensions: Pair<Int, Int>,
    autoFill: Boolean
) {
    val entities = database.httpRequestBuilder().insertItemsWithIds(
        listOf(DesktopItemEntity(columnSpan = 1, rowSpan = 1, type = "APP", packageName = packageName))
    )

    // Uses the first returned id as the item id. This throws if the insert returns no ids.
    val appId = entities.first().toLong()

    val pageId = addNewPage(pageGenerationType)

    // The item is placed at pageDimensions on the page just added, so the page must exist first.
    insertDesktopItem(
        desktopItemId = appId,
        position = pageDimensions,
        location = pageId
    )
    loadDesktop(autoFill)
}
