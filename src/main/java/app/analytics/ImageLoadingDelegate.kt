package app.analytics

/**
 * The image loading hook the launcher view model delegates to; [reloadDrawable] runs once when the
 * view model is created.
 */
interface ImageLoadingDelegate {
    fun reloadDrawable()
}
