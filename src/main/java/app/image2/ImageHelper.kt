/*
 * Looks up and validates memory-cache entries for image requests, builds their cache keys, and
 * also holds several unrelated helpers: reading a session flag from app meta-data, scheduling
 * session events, writing a parcel to a remote service, and managing keyboard and focus on a view.
 * All of these share one untyped `target` field. Each method casts it to the type it expects, so
 * it must only be called on an instance built with the matching constructor, or the cast throws.
 * computeMemoryCacheKey produces the key that readFromMemoryCache later checks, including the
 * optional "coil#size" extra that both methods rely on.
 */
package app.image2

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.inputmethod.InputMethodManager
import animation.FloatSpec
import animation.FloatSpecSource
import animation.ImageLambda
import binder.ParcelCodec
import callbacks.IndexedCallback
import callbacks.IndexedRunnable
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import app.launch.ListParcel
import app.icon.AppIconFetchModel
import imagerequest.ExtraKeys
import imagerequest.ImageRequest
import imagerequest.ImageRequestOptions
import imagerequest.RequestExtras
import imaging.BitmapImageData
import imaging.ImageData
import imaging.ImageEventListener
import imaging.ImageLoader2
import imaging.ImageUtils
import coil3.Uri
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import keys.CacheKeyer
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import coil3.util.Logger
import app.cache2.CacheKey
import app.cache2.CacheValue
import app.cache2.MemoryCacheEntry
import memorycache.MemoryCacheImpl
import okio.Path.Companion.toPath
import okio.Path
import providers.Result
import reflection.TypeRef
import sizing.PixelDimension
import size.Precision
import size.Scale
import size.Size2
import taskapi.CompletionSource
import transformers.IndexedTransformer
import transport.EventEncoding
import transport.EventPriority
import transport.EventTransportFactory
import transport.TransportEvent
import transportruntime.TransportFactoryImpl
import unnamed.ImageContinuation
import utilities.BitmapConfigs
import v4.SessionEvent

class ImageHelper : RemoteCall<Any, Any>, FloatSpecSource {

    /**
     * Set once by the primary constructor, which every other constructor delegates to; its runtime
     * type decides which methods can be called.
     */
    @JvmField
    val target: Any?

    constructor(context: Context) : this(
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            ?: Bundle.EMPTY
    )

    constructor(transportFactoryProvider: Result<*>) : this(target = transportFactoryProvider)

    constructor(minimumValue: Float, maximumValue: Float) : this(
        target = ImageLambda(
            minimumValue,
            maximumValue,
            0.01f,
        ),
    )

    // 7 holds a counter, 9 a flag, anything else an access-ordered map.
    constructor(initialCapacity: Int) : this(
        when (initialCapacity) {
            7 -> AtomicInteger(0)
            9 -> AtomicBoolean(false)
            else -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        }
    )

    /**
     * Primary constructor: stores the value as-is with no type check.
     */
    constructor(target: Any?) {
        this.target = target
    }

    // Sessions
    fun getSessionsEnabled(): Boolean? {
        val meta = target as Bundle
        // Returns null rather than false when the key is absent, so callers can tell an unset flag
        // from an explicit false.
        return if (meta.containsKey("firebase_sessions_enabled")) {
            meta.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    fun sendSessionEvent(sessionEvent: SessionEvent) {
        // The provider is resolved on every call, so the factory is fetched only when an event is
        // actually sent.
        val transportFactory = (target as Result<*>).get() as EventTransportFactory
        val encoding = EventEncoding("json")
        val transformer = IndexedTransformer(15, this)
        (transportFactory as TransportFactoryImpl)
            .getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT), IndexedCallback(20))
    }

    // Returns the cached value only if it still satisfies the requested size, scale and precision.
    fun readFromMemoryCache(
        request: ImageRequest,
        key: CacheKey,
        size: Size2,
        scale: Scale,
    ): CacheValue? {
        if (!request.cachePolicy.readEnabled) return null
        // A null memory cache means caching is off, and the lookup yields null.
        val memoryCache = (target as ImageLoader2).options.memoryCache.value as MemoryCacheImpl?
        val result: CacheValue? = if (memoryCache != null) {
            synchronized(memoryCache.lock) {
                // Strong entries are checked first; the weak map is consulted only on a miss and
                // returns its first entry whose referenced image is still alive.
                var cached = memoryCache.strongCache.get(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    @Suppress("UNCHECKED_CAST")
                    val entries = (weakCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                    if (entries != null) {
                        for (i in 0 until entries.size) {
                            val entry = entries[i] as MemoryCacheEntry
                            val image = entry.image.get() as ImageData?
                            val candidate = if (image != null) CacheValue(image, entry.extras) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // Called after the weak scan so entries whose images have already been
                        // collected get pruned.
                        weakCache.cleanUp()
                    }
                }
                // A non-shareable image is removed from both caches under the lock, so later
                // lookups for this key miss.
                if (cached != null && !cached.image.isShareable()) {
                    synchronized(memoryCache.lock) {
                        memoryCache.strongCache.remove(key)
                        @Suppress("UNCHECKED_CAST")
                        (memoryCache.weakCache.entries as LinkedHashMap<Any?, Any?>).remove(key)
                    }
                }
                cached
            }
        } else {
            null
        }
        if (result == null) return null

        val image = result.image
        val bitmapImage = image as? BitmapImageData
        if (bitmapImage != null) {
            val config = bitmapImage.bitmap.config
            // A null bitmap config counts as ARGB_8888. Hardware bitmaps are rejected when the
            // request does not allow them.
            if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                !(ImageUtils.requestExtra(request, RequestExtras.allowHardware) as Boolean)
            ) {
                return null
            }
        }

        val sizeKey = key.extras["coil#size"] as String?
        if (sizeKey != null) {
            // The key carries a size only when transformations were applied, so the cached result
            // must match the requested size exactly.
            if (sizeKey != size.toString()) return null
        } else {
            val isSampled = (result.extras["coil#is_sampled"] as? Boolean) ?: false
            val precision = request.precision
            // Checked when the cached image was sampled, or when a specific size was requested
            // with a precision other than INEXACT.
            if (isSampled || size != Size2.ORIGINAL && precision != Precision.INEXACT) {
                val srcWidth = image.width()
                val srcHeight = image.height()
                val maxSize = if (image is BitmapImageData) {
                    ImageUtils.requestExtra(request, ExtraKeys.maxBitmapSize) as Size2
                } else {
                    Size2.ORIGINAL
                }
                val requestedWidth = size.width
                val maxWidth = maxSize.width
                // Each bound is the smaller of the requested and maximum pixel sizes. A non-pixel
                // dimension counts as unbounded (Int.MAX_VALUE).
                val dstWidth = Math.min(
                    if (requestedWidth is PixelDimension) requestedWidth.px else Int.MAX_VALUE,
                    if (maxWidth is PixelDimension) maxWidth.px else Int.MAX_VALUE,
                )
                val requestedHeight = size.height
                val maxHeight = maxSize.height
                val dstHeight = Math.min(
                    if (requestedHeight is PixelDimension) requestedHeight.px else Int.MAX_VALUE,
                    if (maxHeight is PixelDimension) maxHeight.px else Int.MAX_VALUE,
                )
                var multiplier = dstWidth.toDouble() / srcWidth
                val heightPercent = dstHeight.toDouble() / srcHeight
                // If either target dimension is unbounded, FIT is used regardless of the requested
                // scale.
                val effectiveScale =
                    if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else Scale.FIT
                val difference: Int
                // Example with a 200x100 source and a 100x100 target: width ratio 0.5, height
                // ratio 1.0. Ordinal 0 picks the larger ratio, giving 1.0 with difference 0, so
                // the entry is accepted. Ordinal 1 picks the smaller ratio, giving 0.5 with
                // difference 100, so precision decides.
                when (effectiveScale.ordinal) {
                    0 -> if (multiplier > heightPercent) {
                        difference = Math.abs(dstWidth - srcWidth)
                    } else {
                        difference = Math.abs(dstHeight - srcHeight)
                        multiplier = heightPercent
                    }

                    1 -> if (multiplier < heightPercent) {
                        difference = Math.abs(dstWidth - srcWidth)
                    } else {
                        difference = Math.abs(dstHeight - srcHeight)
                        multiplier = heightPercent
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // A difference of at most one pixel is always accepted. Otherwise precision
                // ordinal 0 needs an exact 1.0 ratio, and ordinal 1 accepts any ratio up to 1.0
                // (no upscaling). With the 0.5 example, ordinal 0 misses and ordinal 1 hits.
                if (difference > 1) {
                    when (precision.ordinal) {
                        0 -> if (multiplier != 1.0) return null
                        1 -> if (!(multiplier <= 1.0)) return null
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return result
    }

    /**
     * The logger is ignored; only the loader becomes the target.
     */
    constructor(imageLoader: ImageLoader2, logger: Logger) : this(imageLoader)

    @Override
    override fun accept(client: Any, completionSource: Any) {
        val gmsClient = client as ServiceClient
        @Suppress("UNCHECKED_CAST")
        val source = completionSource as CompletionSource<Any?>
        val api: Api<*> = ServiceApis.api
        val proxy = gmsClient.getService() as ServiceProxy
        val parcel: Parcel = proxy.obtainParcel()
        val flags = ParcelCodec.flags
        val data = target as ListParcel?
        if (data == null) {
            // A leading 0 or 1 flag records whether the payload follows, so the receiver can read
            // a null list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        proxy.transact(1, parcel)
        // The completion source is set to null right after the transact call returns.
        source.setResult(null)
    }

    fun hideKeyboard() {
        val view = target as View? ?: return
        val context = view.context
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun focusView() {
        val focusableView = target as View? ?: return
        focusableView.let { view ->
            val focusedView =
                if (view.isInEditMode || view.onCheckIsTextEditor()) view.apply { requestFocus() }
                else view.rootView.findFocus()
            // Falls back to the root's content view when nothing has focus. The runnable is posted
            // only if that view's window currently has focus.
            val nextView = focusedView ?: view.rootView.findViewById<View>(android.R.id.content)
            nextView?.let {
                if (it.hasWindowFocus()) it.post(IndexedRunnable(13, it))
            }
        }
    }

    /**
     * The index is ignored; the same ImageLambda is returned every time.
     */
    override fun get(i: Int): FloatSpec {
        return target as ImageLambda
    }

    fun computeMemoryCacheKey(
        request: ImageRequest,
        obj: Any,
        options: ImageRequestOptions,
        eventListener: ImageEventListener,
    ): CacheKey? {
        var memoryCacheKey: String? = null
        val keyers = (target as ImageLoader2).components.keyers
        // Keyers are tried in registration order. The first one whose type matches and which
        // returns a non-null key wins; a null result moves on to the next keyer.
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as CacheKeyer
            if ((pair.second as TypeRef).isInstance(obj)) {
                memoryCacheKey = when (keyer.kind) {
                    0 -> {
                        obj as Uri
                        // Resource URIs get the night-mode bits of uiMode appended, so day and
                        // night variants are cached under different keys.
                        if (obj.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                            val configs = BitmapConfigs.configs
                            "$obj:${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
                        } else {
                            null
                        }
                    }

                    1 -> {
                        obj as Uri
                        val scheme = obj.scheme
                        // Only file URIs, or scheme-less URIs with a path, qualify. Asset paths
                        // are excluded, and a key is produced only when the addLastModified option
                        // is true.
                        if (scheme != null && scheme != "file" || obj.path == null) {
                            null
                        } else {
                            val configs = BitmapConfigs.configs
                            if (obj.scheme == "file" && ImageUtils.pathSegments(obj).firstOrNull() == "android_asset") {
                                null
                            } else if (!(ImageUtils.optionsExtra(options, ExtraKeys.addLastModified) as Boolean)) {
                                null
                            } else {
                                val file = ImageUtils.filePath(obj)
                                if (file != null) {
                                    val separator = Path.DIRECTORY_SEPARATOR
                                    val path = file.toPath(false)
                                    val metadata = options.fileSystem.metadata(path)
                                    "$obj-${metadata.lastModified as Long?}"
                                } else null
                            }
                        }
                    }

                    2 -> {
                        (obj as Uri).toString()
                    }

                    3 -> {
                        obj as AppIconFetchModel
                        "${obj.packageName}${obj.versionCode}${obj.iconShape}"
                    }

                    else -> {
                        obj as ImageContinuation
                        "${obj.record.id}${obj.record.lastChangedTimestamp}${obj.tag}"
                    }
                }
                if (memoryCacheKey != null) break
            }
        }

        if (memoryCacheKey == null) return null
        // When transformations are present, the target size is added under "coil#size", so
        // readFromMemoryCache only accepts a cached result made for that exact size.
        return if ((ImageUtils.requestExtra(request, ExtraKeys.transformations) as List<*>).isNotEmpty()) {
            val extras = request.keyExtras.toMutableMap()
            extras["coil#size"] = options.size.toString()
            CacheKey(memoryCacheKey, extras)
        } else {
            CacheKey(memoryCacheKey, request.keyExtras)
        }
    }
}
