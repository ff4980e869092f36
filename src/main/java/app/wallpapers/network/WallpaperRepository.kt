/*
 * Holds a network data source and the wallpaper API and declares no methods.
 */
package app.wallpapers.network

import app.network.NetworkDataSource

class WallpaperRepository(
    @JvmField val networkDataSource: NetworkDataSource,
    @JvmField val wallpaperApi: WallpaperApi
) {
}
