/*
 * Makes Coil's singleton image loader the one the analytics module holds, ignoring the given
 * context.
 */
package app.analytics

import android.content.Context

import coil3.ImageLoader
import coil3.SingletonImageLoader

class ContextModuleProvider(val holder: AnalyticsModule) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader {
        return holder.imageLoader
    }
}
