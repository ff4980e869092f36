/*
 * A fetch result carrying an undecoded image source, an optional MIME type and the data's origin.
 */
package image.fetch

import app.image.decode.DataSource
import app.image.decode.ImageSource

internal data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult
