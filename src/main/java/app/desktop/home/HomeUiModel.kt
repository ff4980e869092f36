package app.desktop.home

import app.desktop.RecommendedResult
import app.info.AppInfo
import app.model.GridItem

/** The drawer's top row as collectHomeData builds it: the recommended apps, padded to the column count. */
data class HomeUiModel(
    val userName: String,
    val appDrawerColumnCount: Int,
    val items: List<GridItem>,
)

/**
 * The recommended apps that are still installed, best first, one cell each along the first row.
 */
internal fun RecommendedResult.asItemsList(installedApps: List<AppInfo>): List<GridItem> {
    val installed = installedApps.mapTo(HashSet()) { it.packageName }
    return data.filter { it.packageName in installed }
        .mapIndexed { index, app -> GridItem(0 to index, app.name, app.icon) }
}

/** The cells collectHomeData hands to the screen: the same row as [asItemsList], before padding. */
internal fun RecommendedResult.asCanvasItemsList(installedApps: List<AppInfo>): List<GridItem> =
    asItemsList(installedApps)
