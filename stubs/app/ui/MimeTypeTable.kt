// Stand-in for the image loader's own extension-to-MIME-type table under the made-up name app.ui.MimeTypeTable:
// the types it knows before the platform map is asked.
package app.ui

object MimeTypeTable {
    @JvmField val types: Map<String, String> = mapOf(
        "bmp" to "image/bmp",
        "gif" to "image/gif",
        "heic" to "image/heic",
        "heif" to "image/heif",
        "ico" to "image/x-icon",
        "jpeg" to "image/jpeg",
        "jpg" to "image/jpeg",
        "png" to "image/png",
        "svg" to "image/svg+xml",
        "webp" to "image/webp",
        "avif" to "image/avif",
        "mp4" to "video/mp4",
        "webm" to "video/webm",
    )
}
