// Stands in for the image loader's (coil) file-backed ImageSource under a made-up name.
package imagesource

import files.FilePath
import files.FileStore
import imagemeta.ImageMetadata
import java.io.Closeable

class FileImageSource(
    @JvmField val file: FilePath,
    @JvmField val fileSystem: FileStore,
    @JvmField val diskCacheKey: String?,
    @JvmField val metadata: ImageMetadata?,
    @JvmField val closeable: Closeable?
)
