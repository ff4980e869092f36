package app.sports.data

import app.wallpapers.network.WallpaperRepository
import kotlin.coroutines.Continuation
import sports.SportsRepository

/**
 * A request body for NetworkDataSource.fetch: kind 0 fetches the sports stories, any other kind the
 * wallpaper page. The body is null when the API answers with an error.
 */
class WallpaperFetchFunction(
    private val repository: Any,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> (repository as SportsRepository).api.fetchSportsNews().body()
        else -> (repository as WallpaperRepository).wallpaperApi.fetchWallpapers().body()
    }
}
