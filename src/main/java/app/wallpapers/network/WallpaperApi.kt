/*
 * Retrofit service with one suspending GET of /wallpapers.json that returns an ApiResponse of
 * WallpaperPage.
 */
package app.wallpapers.network

import http.ApiResponse
import retrofit2.http.GET
import dallarex.model.WallpaperPage

interface WallpaperApi {
    @GET("/wallpapers.json")
    suspend fun fetchWallpapers(): ApiResponse<WallpaperPage>
}
