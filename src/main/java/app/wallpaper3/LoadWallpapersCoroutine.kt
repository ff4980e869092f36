/*
 * Runs one wallpaper fetch for WallpaperViewModel and folds each emitted result into its view
 * state through updateState. A refresh only sets isLoading, a data result replaces wallpapers with
 * UI models built from the page, and an empty or error result only clears isLoading.
 */
package app.wallpaper3

import app.network.EmptyState
import app.network.ErrorState
import app.network.RefreshState
import app.network.StateHolder
import app.network.fetch
import app.wallpaper.WallpaperCategoryUiModel
import app.wallpaper.WallpaperUiModel
import dallarex.model.WallpaperPage

/** Fetches the wallpaper page and shows its categories, in the page's order; a failed fetch leaves the list as it was. */
internal class LoadWallpapersCoroutine(private val viewModel: WallpaperViewModel) {
    suspend fun run() {
        val repository = viewModel.wallpaperRepository
        // The lambda reaches the API through the repository's wallpaperApi and hands the response
        // body to fetch; each result it emits is matched below.
        repository.networkDataSource.fetch { repository.wallpaperApi.fetchWallpapers().body() }.collect { result ->
            when (result) {
                is RefreshState -> viewModel.updateState { it.copy(isLoading = true) }
                is StateHolder<*> -> {
                    val page = result.data as WallpaperPage
                    // Each category keeps its name, and each of its wallpapers becomes a UI model
                    // holding its thumbnail URL and full image URL.
                    val categories = page.items.map { category ->
                        WallpaperCategoryUiModel(
                            category.name,
                            category.wallpapers.mapTo(ArrayList()) { WallpaperUiModel(it.thumbnailUrl, it.imageUrl) },
                        )
                    }
                    // Setting the new list and isLoading in one reducer makes a single state copy,
                    // so no observed state has the new list with isLoading still true.
                    viewModel.updateState { it.copy(wallpapers = categories, isLoading = false) }
                }
                is EmptyState, is ErrorState -> viewModel.updateState { it.copy(isLoading = false) }
            }
        }
    }
}
