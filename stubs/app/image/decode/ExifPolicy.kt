// Stands in for the image loader's EXIF orientation policy under a made-up name: mode 0 reads the
// orientation only for formats that usually carry it (JPEG, WebP, HEIC, HEIF), any other mode for all.
package app.image.decode

class ExifPolicy(@JvmField val mode: Int)
