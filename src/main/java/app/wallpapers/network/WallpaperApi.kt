package app.wallpapers.network

import http.ApiResponse
import text.escape.GetRequest
import dallarex.model.WallpaperPage

interface WallpaperApi {
    /**
     * Fetches one page of wallpapers with a GET to /wallpapers.json.
     */
    @GetRequest("/wallpapers.json")
    suspend fun fetchWallpapers(): ApiResponse<WallpaperPage>
}
