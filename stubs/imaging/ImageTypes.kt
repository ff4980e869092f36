// Stands in for the image loader's image and URI types and its request helpers under a made-up package: the
// loader's image (f2.j_2) and bitmap image, its event listener, the helpers of its URI (the served coil3 Uri,
// which these hand on to), and the loader implementation (app.image.ImageLoader2).
package imaging

import coil3.filePath
import coil3.pathSegments

typealias ImageData = f2.j_2

typealias BitmapImageData = f2.BitmapImage

typealias ImageEventListener = f2.f_2

typealias ImageLoader2 = app.image.ImageLoader2

object ImageUtils {
    /** The request's extra for [key], or the key's default. */
    @JvmStatic fun <T> requestExtra(request: t2.g_2, key: t2.ExtraKey<T>): Any? = f2.n_2.e(request, key)

    /** The options' extra for [key], or the key's default. */
    @JvmStatic fun <T> optionsExtra(options: t2.m_2, key: t2.ExtraKey<T>): Any? = f2.n_2.f(options, key)

    @JvmStatic fun pathSegments(uri: coil3.Uri): List<String> = uri.pathSegments

    /** The URI's path as a file path, or null when it has none. */
    @JvmStatic fun filePath(uri: coil3.Uri): String? = uri.filePath
}
