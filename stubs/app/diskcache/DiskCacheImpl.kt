// Stands in for the image loader's disk cache under its obfuscated name: its size limit, file system,
// folder and cleanup context (the loader that reads and writes it is not rebuilt).
package app.diskcache

import app.io.JvmFileSystem
import app.io.Path
import kotlin.coroutines.CoroutineContext

class DiskCacheImpl(
    val maxSize: Long,
    val fileSystem: JvmFileSystem,
    val directory: Path,
    val cleanupContext: CoroutineContext
)
