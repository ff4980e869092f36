/*
 * A Coil fetcher factory whose fetchers do no loading: each one wraps the Drawable already held in
 * the model's icon field as an image result.
 */
package fetcher

import android.content.res.Resources
import app.icon.AppIconFetchModel
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options

/** Fetches an app icon from the drawable its model already holds. */
class ResourceIconFetcher(val resources: Resources) : Fetcher.Factory<AppIconFetchModel> {
    override fun create(data: AppIconFetchModel, options: Options, imageLoader: ImageLoader): Fetcher =
        Fetcher {
            // The result is not sampled (false), and its source is MEMORY because nothing is read.
            ImageFetchResult(data.icon.asImage(), false, DataSource.MEMORY)
        }
}
