/*
 * Turns an in-memory payload into a fetch result, choosing the conversion by an integer kind fixed
 * at construction. Kinds 0 and 3 wrap a Bitmap or Drawable as a ready image; kinds 1 and 2 wrap a
 * byte array or ByteBuffer as a source still to be decoded. Any other kind, which the app-icon
 * constructor sets to 4, loads an icon bitmap. The context field holds request options for kinds 0
 * to 3 and Resources for the icon path, so payload, context and kind must agree, or the casts in
 * fetch throw ClassCastException.
 */
package image.fetch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import app.compose.search.drawableToBitmap
import app.icon.AppIconFetchModel
import app.image.decode.ByteBufferMetadata
import app.image.decode.CloseableSource
import app.image.decode.DataSource
import icons.AppIconLoader
import imaging.ImageDecoder2
import java.nio.ByteBuffer
import okio.Buffer
import okio.buffer
import request.ImageCache
import request.ImageRequestOptions
import size.Precision
import vector.ExtendedDrawable

internal class ImageFetcher private constructor(
    private val payload: Any,
    private val context: Any,
    private val kind: Int
) :
    Fetcher {

    /**
     * Used for kinds 0 to 3, whose branches read the options' context, file system, size and
     * precision.
     */
    constructor(payload: Any, options: ImageRequestOptions, kind: Int) :
        this(payload, options as Any, kind)

    /**
     * Fixes the kind at 4, so fetch takes the else branch and casts context to Resources.
     */
    constructor(model: AppIconFetchModel, resources: Resources) :
        this(model, resources as Any, 4)

    override suspend fun fetch(): FetchResult {
        val data = payload
        return when (kind) {
            // The bitmap is wrapped with the request's resources and reported as not sampled.
            0 -> {
                val result = ImageDecoder2.wrap(
                    BitmapDrawable(
                        (context as ImageRequestOptions).context.resources,
                        data as Bitmap
                    )
                )
                ImageFetchResult(result, false, DataSource.MEMORY)
            }

            // The bytes are copied into an okio Buffer, and the source is returned undecoded with
            // no MIME type.
            1 -> {
                val buffer = Buffer()
                buffer.write(data as ByteArray)
                val source = CloseableSource(
                    b9.j_2(buffer),
                    (context as ImageRequestOptions).fileSystem,
                    null
                )
                SourceFetchResult(source, null, DataSource.MEMORY)
            }

            // The ByteBuffer is read through a ByteBufferSource and is also passed to
            // ByteBufferMetadata alongside the source.
            2 -> {
                val byteBuffer = data as ByteBuffer
                val bufferedSource = ByteBufferSource(byteBuffer).buffer()
                val fileSystem = (context as ImageRequestOptions).fileSystem
                val source = CloseableSource(
                    b9.j_2(bufferedSource),
                    fileSystem,
                    ByteBufferMetadata(byteBuffer)
                )
                SourceFetchResult(source, null, DataSource.MEMORY)
            }

            3 -> {
                var drawable: Drawable
                drawable = data as Drawable
                // Vector drawables are rasterized to a bitmap of the requested size
                val z =
                    (drawable is VectorDrawable || drawable is ExtendedDrawable)
                if (z) {
                    val size = context as ImageRequestOptions
                    val config = ImageCache.configFor(size)
                    // Size, bitmap config and precision all come from the request options, so the
                    // rasterized bitmap follows the request rather than the drawable's own size.
                    val inexact = (size.precision == Precision.INEXACT)
                    val bitmap =
                        drawableToBitmap(drawable, config, size.width, size.height, inexact)
                    drawable = BitmapDrawable(
                        size.context.resources,
                        bitmap
                    ) as Drawable
                }
                val result = ImageDecoder2.wrap(drawable)
                // isSampled is true exactly when the drawable was rasterized above.
                ImageFetchResult(result, z, DataSource.MEMORY)
            }

            else -> {
                // Reached for any kind other than 0 to 3; the icon bitmap is built from the
                // model's icon and shape and reported as DataSource.NETWORK.
                val model = data as AppIconFetchModel
                val bitmap = AppIconLoader.loadIcon(
                    model.icon,
                    model.iconShape,
                    context as Resources
                )
                val result = ImageDecoder2.wrapBitmap(bitmap)
                ImageFetchResult(result, false, DataSource.NETWORK)
            }
        }
    }
}
