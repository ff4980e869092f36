/*
 * Turns the installed app list and the recommended result list into two parallel lists of UI
 * items, returned as a Pair of (all apps, recommended). It is a suspend function value with three
 * inputs, so the view model passes it straight to combine, which calls invoke again with the
 * latest icon shape, app list state and recommended result each time any of them emits. Every item
 * gets an icon model built with the shared icon shape and a card model tagged with the section for
 * its kind, so a shape change rebuilds every icon. Kind 0 yields SearchAppItem.App entries; any
 * other kind yields AppDrawerItemUiModel entries with a click handler, drag source and context
 * menu.
 */
package app.search2

import android.support.v4.media.session.a_2
import app.apps2.AppCardUiModel
import app.apps2.AppIconUiModel
import app.apps2.AppSection
import app.desktop.RecommendedResult
import app.desktop.item.AppDrawerItemUiModel
import app.desktop.item.NewApp as NewAppUiModel
import app.grid.CellStyle
import app.icon.IconShape
import app.installedapps.AppListState
import app.desktop.home.HomeEvent.AppClickHandler
import app.launcher.AppSource
import app.launcher.LaunchEventDto

// kind 0 maps to search result items, any other kind to app drawer items
class SearchAppsMapper(private val kind: Int) : suspend (IconShape, AppListState, RecommendedResult) -> Pair<List<Any>, List<Any>> {
    /**
     * Keeps no state between calls and builds fresh lists from its arguments each time, so empty
     * appInfos or empty recommended data simply give empty lists in the Pair.
     */
    override suspend fun invoke(iconShape: IconShape, appsState: AppListState, recommendedState: RecommendedResult): Pair<List<Any>, List<Any>> {
        return when (kind) {
            0 -> {
                // Rank is the 1-based position in appInfos, so the third installed app gets rank 3
                // in its launch event; the order of the incoming list therefore fixes the reported
                // ranks.
                val allItems = appsState.appInfos.mapIndexed { index, app ->
                    val iconUi = AppIconUiModel(
                        app.versionCode,
                        app.icon,
                        app.packageName,
                        iconShape
                    )
                    val cardUi = AppCardUiModel(
                        type = AppSection.SEARCH,
                        appName = app.appName,
                        iconModel = iconUi
                    )
                    // Search items are keyed by the app name, and applyFilter matches the search text
                    // against that key.
                    SearchAppItem.App(
                        key = app.appName,
                        packageName = app.packageName,
                        cardUi = cardUi,
                        launchEvent = LaunchEventDto(
                            packageName = app.packageName,
                            source = AppSource.APPS_SEARCH_RESULT,
                            rank = index + 1
                        )
                    )
                }
                // Recommended entries are ranked separately from 1 and tagged APPS_RECOMMENDED, so
                // an app present in both lists carries two different launch events.
                val recommendedItems = recommendedState.data.mapIndexed { index, result ->
                    val iconUi = AppIconUiModel(
                        result.versionCode,
                        result.icon,
                        result.packageName,
                        iconShape
                    )
                    val cardUi = AppCardUiModel(
                        type = AppSection.SEARCH,
                        appName = result.name,
                        iconModel = iconUi
                    )
                    // Keyed by the recommended result's name; applyFilter never filters this list
                    // and shows it only while the search text is blank.
                    SearchAppItem.App(
                        key = result.name,
                        packageName = result.packageName,
                        cardUi = cardUi,
                        launchEvent = LaunchEventDto(
                            packageName = result.packageName,
                            source = AppSource.APPS_RECOMMENDED,
                            rank = index + 1
                        )
                    )
                }
                // The first element becomes allItems and the second recommendedItems in
                // SearchResultCollector, so swapping them would make the filter search the wrong
                // list.
                Pair(allItems, recommendedItems)
            }
            else -> {
                val allItems = appsState.appInfos.mapIndexed { index, app ->
                    val iconUi = AppIconUiModel(
                        app.versionCode,
                        app.icon,
                        app.packageName,
                        iconShape
                    )
                    val cardUi = AppCardUiModel(
                        type = AppSection.APP_DRAWER,
                        appName = app.appName,
                        iconModel = iconUi
                    )
                    // Drawer items carry the launch event inside an AppClickHandler instead of a
                    // launchEvent field, and every item gets the same CellStyle(1, 1, ...) drag
                    // source wrapping its package name.
                    AppDrawerItemUiModel(
                        packageName = app.packageName,
                        cardModel = cardUi,
                        onClickEvent = AppClickHandler(
                            LaunchEventDto(
                                packageName = app.packageName,
                                source = AppSource.APPS_ALL,
                                rank = index + 1
                            )
                        ),
                        dndSource = CellStyle(1, 1, NewAppUiModel(app.packageName)),
                        contextMenuUiModel = a_2.s(app.packageName, app.appFlags.enabled, null)
                    )
                }
                // Same ranking as the installed list, counted within recommended data only: index
                // 0 becomes rank 1.
                val recommendedItems = recommendedState.data.mapIndexed { index, result ->
                    val iconUi = AppIconUiModel(
                        result.versionCode,
                        result.icon,
                        result.packageName,
                        iconShape
                    )
                    val cardUi = AppCardUiModel(
                        type = AppSection.APP_DRAWER,
                        appName = result.name,
                        iconModel = iconUi
                    )
                    // Unlike installed apps, the second argument passed to a_2.s here is
                    // whether the app can be uninstalled, not the enabled flag.
                    AppDrawerItemUiModel(
                        packageName = result.packageName,
                        cardModel = cardUi,
                        onClickEvent = AppClickHandler(
                            LaunchEventDto(
                                packageName = result.packageName,
                                source = AppSource.APPS_RECOMMENDED,
                                rank = index + 1
                            )
                        ),
                        dndSource = CellStyle(1, 1, NewAppUiModel(result.packageName)),
                        contextMenuUiModel = a_2.s(result.packageName, result.isUninstallable, null)
                    )
                }
                Pair(allItems, recommendedItems)
            }
        }
    }
}
