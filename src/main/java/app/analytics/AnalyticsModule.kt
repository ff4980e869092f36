package app.analytics

import coil3.ImageLoader
import coil3.SingletonImageLoader

/**
 * Holds the app's image loader (icons and shortcuts); [reloadDrawable] makes it the loader that
 * image requests without their own loader use.
 */
class AnalyticsModule(val imageLoader: ImageLoader) : ImageLoadingDelegate {
    override fun reloadDrawable() {
        SingletonImageLoader.setSafe(ContextModuleProvider(this))
    }
}
