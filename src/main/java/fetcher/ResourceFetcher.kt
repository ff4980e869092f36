package fetcher

import ShortcutIconModel
import android.content.res.Resources
import app.launcher2.LauncherDisplayInfo
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options

/**
 * Fetches a shortcut's icon from LauncherApps at the display's density; null when the launcher
 * app has no icon for it.
 */
class ResourceFetcher(
    val resources: Resources,
    val shortcutHelper: LauncherDisplayInfo,
) : Fetcher.Factory<ShortcutIconModel> {
    override fun create(data: ShortcutIconModel, options: Options, imageLoader: ImageLoader): Fetcher =
        Fetcher {
            val drawable = shortcutHelper.launcherApps.getShortcutIconDrawable(data.record, shortcutHelper.densityDpi)
                ?: return@Fetcher null
            ImageFetchResult(drawable.asImage(), false, DataSource.DISK)
        }
}
