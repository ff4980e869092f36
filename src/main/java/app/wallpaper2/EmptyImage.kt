/*
 * A single shared instance, DEFAULT, stands for no chosen wallpaper.
 */
package app.wallpaper2

/** No wallpaper chosen. */
class EmptyImage private constructor() : ImageBase() {
    companion object {
        @JvmField val DEFAULT = EmptyImage()
    }
}
