/*
 * Implements one Function0 whose invoke switches on the integer kind fixed at construction and
 * casts the stored target to the type that branch expects, so one class serves as many small
 * callbacks. Many branches log a screen name or start coroutines for a view model. Others build
 * serial descriptors, scan classpath roots and jar manifests, filter settings entries by SDK
 * level, size a memory cache from heap limits, or decode a bitmap with EXIF orientation and
 * sampling. A target of the wrong type for its kind fails with a ClassCastException only when
 * invoke runs.
 */
package app.gallery.ui

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.lifecycle.L_2
import app.inject.BaseViewModelActivity as BaseActivity
import app.onboarding.tasks.BitmapCallback
import app.range.ClassPathScanner
import app.range.JarScanner
import app.common.LocationCalls
import app.lib.UnlimitedMemoryCache
import app.compose.util.ComposeUtils
import app.config.ConfigValue
import app.contacts.search.ContactsRepositoryLoader
import app.contacts.search.PermissionStatus as LocationSource
import app.contacts.search.SearchContactsViewModel
import app.contacts.search.SearchContactsViewState
import app.coroutines.CoroutineLauncher
import app.image.decode.ConcurrencyLimitedDecoder
import app.image.decode.DecodeResult
import app.decode.DecodeUtils
import app.image.decode.ExifStreamSource
import app.image.decode.ExifTransform
import app.descriptors.ErrorResult
import app.gallery.ui.WidgetDrawerViewModel as ImageContinuation
import app.descriptors.SerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import app.descriptorutils.InternalSerializers
import app.errors.ErrorHolder
import app.exif.ExifReader
import meltavex.MeltaVexViewModel
import app.compose.util2.UiHelpers
import app.desktop.home.HomeViewModel
import app.desktop.home.HomeEvent.OnboardingEvent
import app.home.style.HomeStyleViewModel
import app.image.ImageDecoder2
import app.image.ImageLoader2
import okio.Path
import okio.FileSystem
import app.io.PeekingSource
import app.io.SourceInputStream
import app.locationapi.ApiConstants
import app.locationclient.LocationApiClient
import app.core.LruMemoryCache
import kotlin.math.roundToInt
import app.memorycache.MemoryCacheStore
import app.navigation.routes.SearchScreen
import app.onboarding.CompleteOnboardingCoroutine
import permission.PermissionChecker2
import permission.PermissionType
import app.weather.ReducerFunction
import r8.v_2 as JavaType
import app.request.ImageCache
import app.request.ImageCacheKeys
import search.SearchViewModel
import search.TrendingLoader
import app.search2.DesktopRefresher
import app.search2.SearchAppsViewModel
import app.search2.SearchRefresher
import app.searchevents.SearchEvent
import kotlinx.coroutines.launch
import searchsettings.SearchSettingsViewModel
import E8.c_2 as PolymorphicTypeSerializer
import app.serialization.ScreensSerializerHolder
import app.serialization.SealedDescriptorBuilder
import settings.intents.SettingsEntry
import settings.intents.SettingsEntry as SettingsEntry2
import settings.intents.SettingsIntents
import app.size.Precision2
import size.Size2
import app.compose.SourceSelectorViewModel
import app.state.StateHolder
import app.widget.StateReducer
import app.onboarding.style.OnboardingStyleState
import app.tasks.AccountCookieRequest
import app.runtime.TypedWrapper
import app.analytics.AnalyticsLogger
import okio.buffer
import app.onboarding.welcome.OnboardingWelcomeViewModel
import app.widgets.ui.WidgetGroupUiModel
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.TaskApiCall
import com.yahoo.launcher.MainActivity
import java.io.File
import java.lang.ref.Reference
import java.net.URI
import java.util.Collections

/** Runs the lambda body selected by [kind] against [target]. */
class LambdaDispatcher(val kind: Int, val target: Any) : Function0<Any?> {
    /**
     * Each branch returns its value directly, and side-effect branches return Unit. Nothing is
     * remembered between calls, so each invocation repeats its work, including launching
     * coroutines again.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 returns the number of widgets in the group model as an Int.
            0 -> return (target as WidgetGroupUiModel).widgets.size
            1 -> {
                val vm = target as ImageContinuation
                AnalyticsLogger.logScreen(vm, "WidgetDrawer")
                val existingJob = vm.job
                // A new job starts only when none is stored or the stored one is no longer active,
                // so invoking again while it runs starts no duplicate. The new job then replaces
                // the field.
                if (existingJob == null || !existingJob.isActive) {
                    vm.job = CoroutineLauncher.launch(L_2.i(vm), null, null, SecondCountContinuation(vm, null), 3)
                }
                return Unit
            }
            // Calls get on the holder's provider on every invocation and returns whatever it
            // yields, unchanged.
            2 -> return (target as StateHolder).provider.get()
            3 -> {
                val ser = target as PolymorphicTypeSerializer
                // Passes the Polymorphic serial name, the OPEN kind, an empty type-parameter array
                // and a ReducerFunction bound to the serializer to a_2.w. The result goes into an
                // ErrorResult together with the serializer's a value.
                val descriptor = android.support.v4.media.session.a_2.w(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    arrayOf<SerialDescriptor>(),
                    ReducerFunction(1, ser)
                )
                return ErrorResult(descriptor, ser.a)
            }
            4 -> {
                val ser = target as ScreensSerializerHolder
                // Same call as kind 3, but with the SEALED kind and a SealedDescriptorBuilder at
                // index 0; its result is returned without wrapping.
                return android.support.v4.media.session.a_2.w(
                    "com.yahoo.launcher.ui.navigation.Screens",
                    PolymorphicKind.SEALED,
                    arrayOf<SerialDescriptor>(),
                    SealedDescriptorBuilder(ser, 0)
                )
            }
            5 -> {
                val list = target as ArrayList<*>
                // Reads only the first element, so an empty list throws IndexOutOfBoundsException,
                // and that element must be a JavaType.
                return (list[0] as JavaType).classifier
            }
            6 -> {
                val builder = target as SerialDescriptorBuilder
                // Combines the builder with its own type parameters through
                // InternalSerializers.hashOf.
                return InternalSerializers.hashOf(builder, builder.typeParameters)
            }
            7 -> {
                val context = target as Context
                // Resolves the preferences data store file for this context under a fixed store
                // name. Changing the name would point at a different file and lose the stored
                // preferences.
                return UiHelpers.getPreferencesDataStoreFile(context, "YahooLauncher")
            }
            8 -> {
                val vm = target as app.settings.SettingsViewModel
                // Kind 8 logs the all-done onboarding screen for a settings view model.
                AnalyticsLogger.logScreen(vm, "OnboardingAllDone")
                return Unit
            }
            9 -> {
                val vm = target as app.onboarding.OnboardingViewModel
                AnalyticsLogger.logScreen(vm, "OnboardingApps")
                // Logs the apps onboarding screen, then launches the completion coroutine on the
                // scope from L_2.i(vm). This happens on every invocation.
                CoroutineLauncher.launch(L_2.i(vm), null, null, CompleteOnboardingCoroutine(vm, null), 3)
                return Unit
            }
            // Kinds 10, 11, 12, 24, 25 and 28 each only log one screen name for their target and
            // return Unit.
            10 -> {
                val vm = target as app.onboarding3.OnboardingViewModel
                AnalyticsLogger.logScreen(vm, "OnboardingPermissions")
                return Unit
            }
            11 -> {
                val vm = target as OnboardingStyleState
                AnalyticsLogger.logScreen(vm, "OnboardingStyle")
                return Unit
            }
            12 -> {
                val vm = target as OnboardingWelcomeViewModel
                AnalyticsLogger.logScreen(vm, "OnboardingWelcome")
                return Unit
            }
            13 -> {
                val vm = target as SearchAppsViewModel
                // Two independent coroutines are launched, search refresh first and desktop
                // refresh second. Nothing here waits for either one.
                CoroutineLauncher.launch(L_2.i(vm), null, null, SearchRefresher(vm, null), 3)
                CoroutineLauncher.launch(L_2.i(vm), null, null, DesktopRefresher(vm, null), 3)
                return Unit
            }
            // Kind 14 finishes the main activity.
            14 -> {
                (target as MainActivity).finish()
                return Unit
            }
            15 -> {
                val vm = target as SearchContactsViewModel
                // Permission is refreshed first, then the status is read from the current state
                // value. The contacts loader is launched only when that value is GRANTED;
                // otherwise nothing starts.
                vm.refreshPermission()
                val permissionState = vm.searchState.state.value.permissionStatus
                if (permissionState == LocationSource.GRANTED) {
                    L_2.i(vm).launch(block = ContactsRepositoryLoader(vm, null))
                }
                return Unit
            }
            16 -> {
                val vm = target as MeltaVexViewModel
                val permissionType = PermissionType.LOCATION
                val checker = vm.permissionChecker as PermissionChecker2
                // Without location permission the branch does nothing and returns Unit.
                if (checker.isPermissionGranted(permissionType)) {
                    val callback = ReducerFunction(14, vm)
                    val helper = vm.locationHelper
                    val attached: Reference<*>? = helper.activityTracker.activityRef
                    // The activity is reachable only through a reference that may be absent or
                    // already cleared. In either case no location request is made.
                    val activity = if (attached != null) attached.get() as BaseActivity? else null
                    if (activity != null) {
                        val apiVersion = ApiConstants.version
                        val options = Api.ApiOptions.NO_OPTIONS
                        val settings = GoogleApi.Settings.DEFAULT_SETTINGS
                        val client = LocationApiClient.API
                        val api = LocationApiClient(activity, client, options, settings)
                        // Builds a TaskApiCall around LocationCalls.lastLocation with a fixed
                        // method key and reads it through the client. A BitmapCallback wrapping a
                        // ReducerFunction around the view-model callback is then passed to the
                        // task's d.
                        val task = api.doRead(TaskApiCall.builder().run(LocationCalls.lastLocation).setMethodKey(2414).build())
                        task.d(BitmapCallback(13, ReducerFunction(16, callback)))
                    }
                }
                return Unit
            }
            17 -> {
                val event = SearchEvent.FIELD_CLICKED
                val vm = target as SourceSelectorViewModel
                if (event == event) {
                    // Logs the search field click, then sends the SearchScreen destination to the
                    // navigation conductor.
                    AnalyticsLogger.logClick(vm, "SearchField")
                    vm.navigationConductor.sendEvent(SearchScreen.INSTANCE)
                    return Unit
                }
                throw NoWhenBranchMatchedException()
            }
            18 -> {
                val scanner = target as ClassPathScanner
                val loader = scanner.classLoader
                val fileSystem = scanner.fileSystem
                // An empty resource name yields the classpath root URLs. Only file: URLs are kept,
                // each converted to a path and paired with the scanner's file system; any other
                // protocol is skipped.
                val rootUrls = loader.getResources("")
                val rootList = java.util.Collections.list(rootUrls)
                val rootAcceptable = ArrayList<Any>()
                val it1 = rootList.iterator()
                while (it1.hasNext()) {
                    val url = it1.next()
                    val rootPair: Pair<FileSystem, Path>?
                    if (url.protocol != "file") {
                        rootPair = null
                    } else {
                        val separator = Path.DIRECTORY_SEPARATOR
                        rootPair = Pair(fileSystem, ConfigValue.fromFile(File(url.toURI())))
                    }
                    if (rootPair != null) rootAcceptable.add(rootPair)
                }
                // Each manifest URL found marks an archive. A URL is used only when it passes o.l
                // against the jar:file: text and contains a !.
                val jarUrls = loader.getResources("META-INF/MANIFEST.MF")
                val jarList = java.util.Collections.list(jarUrls)
                val jarAcceptable = ArrayList<Any>()
                val it2 = jarList.iterator()
                while (it2.hasNext()) {
                    val manifestUrl = it2.next()
                    val path = manifestUrl.toString()
                    val acceptedPair: Pair<FileSystem, Path>?
                    var idx = -1
                    if (kotlin.text.o.l(path, "jar:file:", false) && path.lastIndexOf("!").also { idx = it } != -1) {
                        val separator = Path.DIRECTORY_SEPARATOR
                        // Drops the first four characters and everything from the last ! onward,
                        // leaving the archive's file URI. For example,
                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF becomes file:/libs/a.jar.
                        val jarPath = path.substring(4, idx)
                        val uri = URI.create(jarPath)
                        // The opened archive result is paired with ClassPathScanner.rootPath
                        // rather than with the scanner's own file system.
                        val entries = JarScanner.openArchive(ConfigValue.fromFile(File(uri)), fileSystem, StateReducer(17))
                        acceptedPair = Pair(entries, ClassPathScanner.rootPath)
                    } else {
                        acceptedPair = null
                    }
                    if (acceptedPair != null) jarAcceptable.add(acceptedPair)
                }
                // Directory roots come before archive roots in the returned list.
                return rootAcceptable + jarAcceptable
            }
            19 -> {
                val vm = target as SearchSettingsViewModel
                val intents = SettingsIntents.settingsIntents
                val filtered = ArrayList<Any?>()
                for (item in intents as Iterable<*>) {
                    // Keeps only entries whose minSdk is at most the running SDK level. For
                    // example, an entry with minSdk 33 is dropped on SDK 31.
                    if ((item as SettingsEntry2).minSdk <= Build.VERSION.SDK_INT) filtered.add(item)
                }
                // The result list's initial capacity comes from B_2.m applied to the filtered list
                // and 10.
                val mapped = kotlin.collections.B_2.m(filtered, 10)
                val finalList = ArrayList<Any?>(mapped)
                val it2 = (filtered as ArrayList<SettingsEntry2>).iterator()
                while (it2.hasNext()) {
                    val e = it2.next()
                    val key = e.action
                    // The title is always resolved from the provider's context. The summary is
                    // resolved only when summaryRes is non-null; otherwise the secondary text
                    // stays null.
                    val primary = vm.stringProvider.context.getString(e.titleRes)
                    val alt = e.summaryRes
                    val secondary = if (alt != null) vm.stringProvider.context.getString(alt.toInt()) else null
                    finalList.add(SettingsEntry(key, primary, secondary, e.iconRes))
                }
                // Replaces the view model's whole state with the freshly built list.
                vm.currentState = finalList
                return Unit
            }
            20 -> {
                val pair = target as Pair<*, *>
                // Kind 20 passes the pair to z_2.c and returns its result.
                return kotlin.collections.z_2.c(pair)
            }
            21 -> {
                val request = target as app.image.AccountCookieRequest
                val ctx = request.context as Context

                // The cache starts at 20 percent of the heap and drops to 15 percent on low-RAM
                // devices. Any exception while looking up the ActivityManager is swallowed and the
                // default is kept.
                var memCachePercent = 0.2
                try {
                    val am = ctx.getSystemService(ActivityManager::class.java)!!
                    if (am.isLowRamDevice) memCachePercent = 0.15
                } catch (e: Exception) {}
                if (!(0.0 <= memCachePercent && memCachePercent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val inner = LruMemoryCache(7)
                // 256 MB is the fallback heap size when the memory class cannot be read.
                var heapMb = 256
                try {
                    val am2 = ctx.getSystemService(ActivityManager::class.java)!!
                    // When this application flag bit is set, the large memory class is used
                    // instead of the standard one.
                    val isLarge = (ctx.applicationInfo.flags and 0x100000) != 0
                    heapMb = if (isLarge) am2.largeMemoryClass else am2.memoryClass
                } catch (e: Exception) {}
                // Converts megabytes to bytes and applies the percentage. For example, 0.2 × 256 ×
                // 1048576 = 0.2 × 268435456 gives 53687091 bytes after truncation.
                val target = (memCachePercent * (heapMb * 1048576L)).toLong()
                // A positive byte budget gives a size-bounded TypedWrapper over the LRU store.
                // Zero or less falls back to UnlimitedMemoryCache over the same store.
                val cache: MemoryCacheStore = if (target > 0) {
                    app.memorycache.TypedWrapper(target, inner)
                } else {
                    app.memorycache.UnlimitedMemoryCache(inner)
                }
                // Both the chosen store and the inner LRU instance are passed to MemoryCacheImpl.
                return memorycache.MemoryCacheImpl(cache, inner)
            }
            22 -> {
                val vm = target as SearchViewModel
                // Launches the trending loader on the scope from L_2.i(vm) and returns without
                // waiting for it.
                L_2.i(vm).launch { TrendingLoader(vm).invoke() }
                return Unit
            }
            23 -> {
                val bitmapOptions = android.graphics.BitmapFactory.Options()
                val decoder = target as ConcurrencyLimitedDecoder
                val requestOptions = decoder.options
                // The channel is wrapped in an ErrorHolder. Its exception field is checked and
                // rethrown after each pass over the stream, because decodeStream itself is not
                // relied on to report read failures.
                val channel = decoder.source.readSource()
                val errHolder = ErrorHolder(channel)
                val stream = errHolder.buffer()

                // Read only the bounds from a peeked copy so the main stream stays unconsumed.
                bitmapOptions.inJustDecodeBounds = true
                val boundsStream = PeekingSource(stream).buffer()
                // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight, outMimeType
                // and outConfig without producing pixels.
                BitmapFactory.decodeStream(SourceInputStream(boundsStream, 1), null, bitmapOptions)
                val readErr = errHolder.exception as java.lang.Exception?
                if (readErr != null) throw readErr
                // This flag must be cleared before the full decode; otherwise the second
                // decodeStream would again return only bounds.
                bitmapOptions.inJustDecodeBounds = false

                val paint = DecodeUtils.paint
                val mimeType = bitmapOptions.outMimeType
                // In mode 0, EXIF orientation is honoured only for JPEG, WebP, HEIC and HEIF MIME
                // types. Any other mode reads EXIF for every image.
                val transformFromExif = when (decoder.exifPolicy.mode) {
                    0 -> mimeType != null &&
                        (mimeType == "image/jpeg" ||
                         mimeType == "image/webp" ||
                         mimeType == "image/heic" ||
                         mimeType == "image/heif")
                    else -> true
                }
                val transform: ExifTransform
                if (transformFromExif) {
                    val debugEnabled = ExifReader.debugEnabled
                    // EXIF is read from a second peeked copy, so the main stream still starts at
                    // its first byte for the full decode.
                    val exifTemp = PeekingSource(stream).buffer()
                    val exifTempSrc = SourceInputStream(exifTemp, 1)
                    val exifStream = ExifStreamSource(exifTempSrc)
                    val exifReader = ExifReader(exifStream)
                    val flipTag = exifReader.getAttribute("Orientation")
                    // A missing tag or an unparsable value falls back to 1, the normal
                    // orientation.
                    val flipOrientation = if (flipTag != null) {
                        try {
                            flipTag.intValue(exifReader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientations 2, 4, 5 and 7 are the mirrored EXIF orientations.
                    val isFlipped = (flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5)

                    val orientTag = exifReader.getAttribute("Orientation")
                    val orientInt = if (orientTag != null) {
                        try {
                            orientTag.intValue(exifReader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Maps orientation to clockwise rotation. For example, 6 gives 90 and 8 gives
                    // 270, so an orientation-7 image is both flipped and turned 90 degrees.
                    val rotDeg = when (orientInt) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    transform = ExifTransform(rotDeg, isFlipped)
                } else {
                    transform = ExifTransform.EMPTY
                }

                val decodeErr = errHolder.exception as java.lang.Exception?
                if (decodeErr != null) throw decodeErr

                bitmapOptions.inMutable = false

                // The color space is set only when the request supplies one; otherwise
                // BitmapFactory's default applies.
                val colorSpace = ImageDecoder2.getExtra(requestOptions, ImageCache.COLOR_SPACE) as android.graphics.ColorSpace?
                if (colorSpace != null) {
                    bitmapOptions.inPreferredColorSpace = colorSpace
                }
                // The PREMULTIPLIED extra is cast to a non-null Boolean, so the request options
                // must carry a value for it.
                bitmapOptions.inPremultiplied = ImageDecoder2.getExtra(requestOptions, ImageCache.PREMULTIPLIED) as Boolean

                var bitmapConfig = ImageDecoder2.getExtra(requestOptions, ImageCache.BITMAP_CONFIG) as Bitmap.Config?
                val rot = transform.rotationDegrees
                val flipped = transform.isFlipped
                // The transform step below creates a new bitmap from bitmap.config and draws into
                // it through a Canvas. So whenever a flip or rotation is pending, a null or
                // HARDWARE config is replaced by ARGB_8888.
                if ((flipped || rot > 0) && (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is used only when allowed, when the config is ARGB_8888 and when the
                // source is JPEG.
                if (ImageDecoder2.getExtra(requestOptions, ImageCache.ALLOW_RGB565) as Boolean && bitmapConfig == Bitmap.Config.ARGB_8888 && bitmapOptions.outMimeType == "image/jpeg") {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                // A source reporting RGBA_F16 keeps that config unless HARDWARE was chosen,
                // overriding the earlier choices.
                if (bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
                    bitmapConfig = Bitmap.Config.RGBA_F16
                }
                bitmapOptions.inPreferredConfig = bitmapConfig

                // A 90 or 270 degree turn swaps width and height, so sizing uses the post-rotation
                // dimensions. For example, a 4000×3000 image with orientation 6 is sized as
                // 3000×4000.
                val canRotate = rot == 90 || rot == 270
                val outW = bitmapOptions.outWidth
                val outH = bitmapOptions.outHeight
                val transformedW = if (canRotate) outH else outW
                val transformedH = if (canRotate) outW else outH

                // Non-positive bounds mean the header gave no size, so decoding proceeds unsampled
                // and unscaled.
                if (outW > 0 && outH > 0) {
                    val maxSize = ImageDecoder2.getExtra(requestOptions, ImageCacheKeys.MAX_SIZE) as Size2?
                    val size = requestOptions.size
                    val scale = requestOptions.scale
                    val targetSize = ComposeUtils.resolveSizeRange(transformedW, transformedH, size, scale, maxSize)
                    // The resolved size is packed into a Long, with width in the high 32 bits and
                    // height in the low 32 bits.
                    val targetW = (targetSize shr 32).toInt()
                    val targetH = (targetSize and 0xffffffffL).toInt()

                    // Each factor is the largest power of two not above the integer ratio. For
                    // example, 4000/900 = 4 gives 4, and 4000/1100 = 3 gives 2.
                    val widthSampleFactor = Integer.highestOneBit(transformedW / targetW)
                    val heightSampleFactor = Integer.highestOneBit(transformedH / targetH)

                    // Ordinal 0 takes the smaller factor, so neither side is sampled below its
                    // target. Ordinal 1 takes the larger factor.
                    val fit = when (scale.ordinal) {
                        0 -> Math.min(widthSampleFactor, heightSampleFactor)
                        1 -> Math.max(widthSampleFactor, heightSampleFactor)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // highestOneBit returns 0 when the image is smaller than its target, so the
                    // sample size is clamped to at least 1.
                    bitmapOptions.inSampleSize = if (fit < 1) 1 else fit

                    val sampleSize = bitmapOptions.inSampleSize.toDouble()
                    // Compares each target with the size left after sampling. For example, 3000
                    // wide sampled by 2 leaves 1500, and a target of 1000 gives 0.667.
                    val widthSample = targetW / (transformedW / sampleSize)
                    val heightSample = targetH / (transformedH / sampleSize)

                    // The min/max choice here is the reverse of the sampling step, applying the
                    // same fit rule to the fractional remainder.
                    var fit2 = when (scale.ordinal) {
                        0 -> Math.max(widthSample, heightSample)
                        1 -> Math.min(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // With INEXACT precision the image is never upscaled: a factor above 1 is
                    // capped at 1, which turns scaling off.
                    if (requestOptions.precision == Precision2.INEXACT && fit2 > 1.0) {
                        fit2 = 1.0
                    }
                    bitmapOptions.inScaled = fit2 != 1.0
                    if (bitmapOptions.inScaled) {
                        if (fit2 > 1.0) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity, so one
                            // side is pinned at Integer.MAX_VALUE for precision. For example, fit2
                            // = 0.5 gives inTargetDensity 1073741824 against inDensity 2147483647.
                            bitmapOptions.inDensity = (Integer.MAX_VALUE / fit2).roundToInt()
                            bitmapOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapOptions.inDensity = Integer.MAX_VALUE
                            bitmapOptions.inTargetDensity = (Integer.MAX_VALUE * fit2).roundToInt()
                        }
                    }
                } else {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = false
                }

                var bitmap: Bitmap?
                try {
                    // The full decode reads the main stream, which both peeked reads left at its
                    // start. The stream is closed whether decoding succeeds or throws, and any
                    // failure is handed to closeFinally before being rethrown.
                    bitmap = BitmapFactory.decodeStream(SourceInputStream(stream, 1), null, bitmapOptions)
                } catch (e: Throwable) {
                    AnalyticsLogger.closeFinally(stream, e)
                    throw e
                }
                AnalyticsLogger.closeFinally(stream, null)

                // A recorded read failure is checked before the null-bitmap error, so it is
                // reported in preference to that message.
                val decodeErr2 = errHolder.exception as java.lang.Exception?
                if (decodeErr2 != null) throw decodeErr2
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }

                val context = requestOptions.context
                // The bitmap is tagged with the display's density from the request context.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)

                if (flipped || rot > 0) {
                    val matrix = android.graphics.Matrix()
                    // Flip and rotation both pivot on the bitmap centre. Mapping the bounds
                    // afterwards shows how far the result moved off the origin, and postTranslate
                    // moves it back to 0,0 inside the new bitmap.
                    val cx = bitmap.width / 2.0f
                    val cy = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, cx, cy)
                    }
                    if (rot > 0) {
                        matrix.postRotate(rot.toFloat(), cx, cy)
                    }
                    val rect = android.graphics.RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // For 90 or 270 degrees the new bitmap swaps width and height. For example, a
                    // 1500×2000 decode becomes 2000×1500.
                    val newBitmap = if (canRotate) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    android.graphics.Canvas(newBitmap).drawBitmap(bitmap, matrix, DecodeUtils.paint)
                    // The decoded source is recycled after drawing and must not be used again;
                    // only newBitmap continues.
                    bitmap.recycle()
                    bitmap = newBitmap
                }

                // The second DecodeResult value is true when sampling or density scaling was
                // applied.
                return DecodeResult(ImageDecoder2.asImage(BitmapDrawable(context.resources, bitmap)), bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled)
            }
            24 -> {
                val vm = target as app.settings.SettingsViewModel
                AnalyticsLogger.logScreen(vm, "Settings")
                return Unit
            }
            25 -> {
                val vm = target as app.settings2.SettingsViewModel
                AnalyticsLogger.logScreen(vm, "About")
                return Unit
            }
            26 -> {
                // Returns a new iterator over the array on each call.
                return (target as Array<*>).iterator()
            }
            27 -> {
                val vm = target as HomeViewModel
                // Forwards the onboarding event to the home view model's handler.
                vm.handleEvent(OnboardingEvent)
                return Unit
            }
            28 -> {
                val vm = target as HomeStyleViewModel
                AnalyticsLogger.logScreen(vm, "HomeStyle")
                return Unit
            }
            else -> {
                // Every other kind, including values outside 0 to 28, returns
                // delegate.lazyValue.value of the image loader.
                val loader = target as ImageLoader2
                return loader.delegate.lazyValue.value
            }
        }
    }
}
