package app.analytics

import android.content.Context

import coil3.ImageLoader
import imaging.ImageLoaderFactory

class ContextModuleProvider(val holder: AnalyticsModule) : ImageLoaderFactory {
    /**
     * Ignores context; every call returns the holder's same loader instance.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return holder.imageLoader
    }
}
