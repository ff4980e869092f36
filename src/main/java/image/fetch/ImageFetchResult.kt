/*
 * A fetch result holding an already decoded drawable, a sampled flag and the data's source.
 */
package image.fetch

import app.image.decode.DataSource
import imaging.DrawableResult

internal data class ImageFetchResult(
    val image: DrawableResult,
    val isSampled: Boolean,
    val dataSource: DataSource
) : FetchResult
