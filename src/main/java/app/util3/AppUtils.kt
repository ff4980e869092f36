/*
 * Provides static helpers on AppUtils for three jobs: keeping experiment state in app-private
 * files, parsing and formatting small values, and emitting Compose UI directly through the
 * Composer. The storage helpers share appContext, which must be set before any of them runs, and
 * the file methods are @Synchronized. updateYuidMapping reads the YUIDMAP JSON, records the
 * request's bucket under a user slot and possibly "latest", deletes the file of a bucket that no
 * slot refers to any more, then writes the map back. The parsers turn ISO-8601 durations into a
 * packed Long whose low bit chooses nanoseconds or milliseconds, and turn SVG-style path data into
 * an android Path. Each UI function tests per-parameter change bits to decide whether it may skip,
 * keeps its state in remembered slots, and registers a restart block that calls it again with the
 * same arguments.
 */
package app.util3

import androidx.activity.ComponentActivity
import activityresult.ActivityResultLocals
import activityresult.LauncherHolder
import activityresult.LauncherKeyInit
import activityresult.ManagedLauncher
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.res.TypedArray
import android.graphics.Path
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.Animations
import app.compat.OrdinalUtil
import app.strings.StringUtils
import callbacks.CallbackLambda
import checks.Preconditions
import com.google.android.gms.internal.measurement.E0_2
import com.yahoo.android.dallarex.internal.ConfigClientState
import com.yahoo.android.dallarex.internal.DallaRexSdk
import com.yahoo.mobile.client.share.logging.Log
import components.ImageItemRestart
import components.ShimmerRestart
import components.ToolbarRowRestart
import contracts.PickMediaContract
import decay.DecaySpecs
import decoding.Decoder
import dragging.DragSession
import effects.LauncherEffectLambda
import encoding.Encoder
import files.FilePath
import files.FileStore
import firebase.FirebaseService
import fonts.FontResource
import fonts.FontVariationSettings
import fonts.FontWeight
import geometry.OffsetPacking
import gestures.DefaultFlingBehavior
import gestures.FlingBehavior
import grid.LongValue
import griditem.GridItemContent
import griditem.GridItemRestart
import griditems.DraggedGridItem
import griditems.GridItem
import gridui.GridUi
import android.support.v4.media.session.ResourceHelpers
import imageloading.AsyncImages
import imagemeta.ImageMetadata
import imagesource.FileImageSource
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import launchers.LauncherLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.HorizontalArrangement
import layout.LayoutPolicies
import layout.PaddingValues
import layout.PaddingValuesImpl
import layout.RowScopeInstance
import layout.VerticalArrangement
import layoutinfo.ContentScales
import layoutinfo.Coordinates
import lazygrid.GridCells
import lazygrid.GridSlotCalculator
import lazygrid.GridStates
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import lazygrid.LazyGridRestart
import lazygrid.LazyGridSlotCache
import androidx.compose.foundation.lazy.grid.LazyGridState
import material.Buttons
import material.Icons
import material.ShapeLocals
import material.Shapes
import material.Texts
import modifiers.ClickModifiers
import modifiers.ClipModifiers
import navigation.NavOptions
import navigation.NavOptionsBuilder
import node.ComposeUiNodeSetters
import offsets.Offset
import org.json.JSONException
import org.json.JSONObject
import paint.BasicShapes
import paint.Color
import paint.LinearGradient
import pathdata.PathSegment
import app.media.PhotoPermissionState as PhotoPermission
import picker.PermissionClickLambda
import picker.PickerContent
import pickerlambdas.GridContentLambda
import pickerlambdas.PickerRestart
import placement.PlacementLambda
import prompts.PromptRestart
import androidx.activity.result.ActivityResultRegistryOwner
import resize.ResizeEvent
import resizing.ResizeState
import routes.RouteSerializerUtils
import runtime.ComposeRuntime
import app.ui.lambda.Composer
import runtime.ComposerConstants
import runtime.DisposableEffectHandle
import app.ui.lambda.MutableState
import runtime.State
import saveable.Saveables
import scroll.ScrollableNodeCollector
import scroll.ScrollableNodeInfo
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semanticsconfig.SemanticsConfigUtils
import semanticsutil.SemanticsChecks
import serialization.GridSpanCalculator
import serialization.PolymorphicSerializerBase
import serialization.SerializationErrors
import serializers.SerialStrategy
import shapes.RoundedCorners
import style.TextAlign
import text.AnnotatedString
import text.AnnotatedStringRange
import text.AnnotatedStrings
import text.LinkAnnotation
import text.TextRange
import textinput.TextFieldValue
import app.theme.AppTheme
import app.theme.AppTypography
import timing.DurationConversions
import timing.DurationMath
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier
import unit.IntOffset
import vectors.MutableVector
import app.util4.AppUtils as AppUtils4

abstract class AppUtils {

    abstract fun onStateChanged(state: Boolean)

    abstract fun onModeChanged(enabled: Boolean)

    /**
     * Holds the process-wide appContext that every storage, cookie and config helper here reads.
     * It also holds the log tag those helpers share.
     */
    companion object {
        // Tag passed to every Log.c and Log.a call in the file helpers.
        private const val TAG = "DALLAREX"

        // Recomputed on each read from appContext's package name followed by ".v2".
        // writeDataToMemory uses it as a file-name prefix, so reading it while appContext is null
        // throws NullPointerException.
        @JvmStatic
        val packageNameV2: String
            get() = appContext!!.packageName + ".v2"

        // Must be assigned before any file, cookie or package-name helper runs, because they
        // dereference it with !!. As a @JvmField, Java code can assign it without a setter.
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun Class<*>.toKotlinClass(): KClass<*> = kotlin

        // Maps primitive classes to their boxed counterparts by JVM type name. For example,
        // Int::class has the primitive int as its java class, so it yields java.lang.Integer, and
        // "void" yields java.lang.Void. Non-primitive classes come back as they are.
        @JvmStatic
        fun KClass<*>.toJavaObjectType(): Class<*> {
            val jClass: Class<*> = java
            return (if (!jClass.isPrimitive) jClass
                    else when (jClass.name) {
                        "boolean" -> Boolean::class.javaObjectType
                        "char" -> Char::class.javaObjectType
                        "byte" -> Byte::class.javaObjectType
                        "short" -> Short::class.javaObjectType
                        "int" -> Int::class.javaObjectType
                        "float" -> Float::class.javaObjectType
                        "long" -> Long::class.javaObjectType
                        "double" -> Double::class.javaObjectType
                        "void" -> Void::class.java
                        else -> jClass
                    })
        }

        @JvmStatic
        fun KClass<*>.toJavaClass(): Class<*> = java

        // Takes the min and max of the selection, so a backward selection, where start lies after
        // end, still gives a forward range. A collapsed cursor yields an empty string.
        @JvmStatic
        fun TextFieldValue.getSelectedText(): AnnotatedString =
            annotatedString.subSequence(TextRange.min(selection), TextRange.max(selection))

        // Starts at the selection's larger end and clamps the end to the text length. For a
        // 10-character text with the cursor at 7 and maxLength 5, this gives subSequence(7, 10),
        // which is three characters.
        @JvmStatic
        fun TextFieldValue.getTextAfterCursor(maxLength: Int): AnnotatedString = annotatedString
            .subSequence(
                TextRange.max(selection),
                min(TextRange.max(selection) + maxLength, annotatedString.text.length)
            )

        // Starts maxLength before the selection's smaller end and clamps at 0. With the cursor at
        // 3 and maxLength 5, this gives subSequence(0, 3).
        @JvmStatic
        fun TextFieldValue.getTextBeforeCursor(maxLength: Int): AnnotatedString = annotatedString
            .subSequence(max(0, TextRange.min(selection) - maxLength), TextRange.min(selection))


        // This is a file-name prefix, not a folder. Names are appended with no separator, such as
        // experimentsDirectory + "YUIDMAP", and every such file lives in the flat private files
        // area used by openFileInput and openFileOutput.
        @JvmStatic
        val experimentsDirectory: String
            get() = appContext!!.getPackageName() + ".experiments"


        // True when any bit of flag is also set in flags. For a mask with several bits, one shared
        // bit is enough.
        @JvmStatic
        fun ApplicationInfo.hasFlag(flag: Int): Boolean = (flags and flag) != 0

        // Scans the annotation list for a LinkAnnotation whose range intersects 0 until the text
        // length. It returns false when the list is null, empty, or holds only other kinds of
        // annotation.
        @JvmStatic
        fun hasLinkAnnotations(annotatedString: AnnotatedString): Boolean {
            val length = annotatedString.text.length
            val annotations = annotatedString.annotations
            if (annotations != null) {
                val size = annotations.size
                for (index in 0 until size) {
                    val range = annotations[index] as AnnotatedStringRange
                    if (range.item is LinkAnnotation && AnnotatedStrings.intersect(0, length, range.start, range.end)) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        // The weighted form returns stop exactly at fraction 1, because 1·stop + 0·start = stop.
        // For example, lerp(10f, 20f, 0.25f) = 5 + 7.5 = 12.5. Fractions outside 0..1 extrapolate.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float = fraction * stop + (1 - fraction) * start

        // Takes the fraction first, unlike lerp, and rounds the scaled difference with Math.round,
        // which rounds halves upward. So lerpInt(0.5f, 3, 8) = 3 + round(2.5) = 6, and
        // lerpInt(0.5f, 8, 3) = 8 + round(-2.5) = 8 − 2 = 6.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()


        // Runs the caller's block on a fresh NavOptionsBuilder, copies its flags into
        // builder.builder, then constructs NavOptions from that spec. When a route object is
        // given, it takes precedence over a numeric popUpToId. Its id is a hash of the serializer
        // for the route's class, so two routes of the same class pop to the same id.
        @JvmStatic
        fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit?): NavOptions {
            val navBuilder = NavOptionsBuilder()
            // The block's Unit? result is ignored; only its side effects on navBuilder count.
            optionsBuilder.invoke(navBuilder)
            val spec = navBuilder.builder
            spec.singleTop = navBuilder.launchSingleTop
            spec.restoreState = navBuilder.restoreState
            val route = navBuilder.popUpToRouteObject
            // inclusive and saveState are copied in both branches; the branches differ only in
            // where the pop-up target comes from.
            if (route != null) {
                val inclusive = navBuilder.inclusive
                val saveState = navBuilder.saveState
                spec.popUpToRouteObject = route
                spec.popUpToId = RouteSerializerUtils.generateHashCode(AppUtils4.serializer(route::class))
                spec.popUpToInclusive = inclusive
                spec.popUpToSaveState = saveState
            } else {
                val popUpToId = navBuilder.popUpToId
                val inclusive = navBuilder.inclusive
                val saveState = navBuilder.saveState
                spec.popUpToId = popUpToId
                spec.popUpToInclusive = inclusive
                spec.popUpToSaveState = saveState
            }
            // The route object is read back from spec rather than from navBuilder. In the numeric
            // branch above, this field keeps whatever the spec already held, and that value
            // decides which NavOptions form is built.
            val popUpToRoute = spec.popUpToRouteObject
            val options: NavOptions
            if (popUpToRoute != null) {
                val popUpToId = RouteSerializerUtils.generateHashCode(AppUtils4.serializer(popUpToRoute::class))
                options = NavOptions(
                    spec.singleTop, spec.restoreState, popUpToId, spec.popUpToInclusive,
                    spec.popUpToSaveState, spec.enterAnim, spec.exitAnim
                )
                // The constructor takes only the numeric id, so the route object is attached after
                // construction.
                options.popUpToRouteObject = popUpToRoute
            } else {
                options = NavOptions(
                    spec.singleTop, spec.restoreState, spec.popUpToId, spec.popUpToInclusive,
                    spec.popUpToSaveState, spec.enterAnim, spec.exitAnim
                )
            }
            return options
        }


        // Turns a requested pixel size into a span measured in cells: ceil(pixels / cell size),
        // clamped to at least 1 and at most the chosen limit. A zero request falls back to a
        // default span.
        @JvmStatic
        fun LongValue.resolveImageSize(
            rawResizeSizePx: Pair<*, *>,
            autoImageSizeMode: Boolean,
            useOriginalAsMax: Boolean
        ): ResizeEvent {

            // useOriginalAsMax picks secondaryLimits as the cap, otherwise primaryLimits. Width
            // and height always come from the same choice.
            val maxW: Int = if (useOriginalAsMax) secondaryLimits.width else primaryLimits.width
            val maxH: Int = if (useOriginalAsMax) secondaryLimits.height else primaryLimits.height
            // A zero request gives 1 cell in auto mode and the full cap otherwise.
            val originalSizeW: Int = if (autoImageSizeMode) 1 else maxW
            val originalSizeH: Int = if (autoImageSizeMode) 1 else maxH

            // The pair must hold Numbers, width first and height second, or the cast throws
            // ClassCastException. Zero is tested on the integer part, so a request of 0.4 px
            // counts as zero.
            val rawW = rawResizeSizePx.first as Number
            // Any partial cell rounds up. For example, 250 px over 100 px cells gives ceil(2.5) =
            // 3, and a maxW of 2 clamps that to 2. A cap below 1 makes coerceIn throw
            // IllegalArgumentException.
            val resizeW =
                if (rawW.toInt() != 0)
                    (ceil(rawW.toFloat() * 1.0f / cellSize.width.toFloat()).toInt()).coerceIn(1, maxW)
                else
                    originalSizeW
            val rawH = rawResizeSizePx.second as Number
            val resizeH =
                if (rawH.toInt() != 0)
                    (ceil(rawH.toFloat() * 1.0f / cellSize.height.toFloat()).toInt()).coerceIn(1, maxH)
                else
                    originalSizeH

            return ResizeEvent(resizeW, resizeH)
        }


        // Deletes a file in the private files area by its exact name; callers add any prefix
        // themselves, as deleteExperimentFile does with experimentsDirectory. Both outcomes are
        // logged, and the result of Context.deleteFile is returned, which is also false when no
        // such file exists.
        @JvmStatic
        @Synchronized
        fun deleteDataFromMemory(fileName: String?): Boolean {
            val isDataDeleted = appContext!!.deleteFile(fileName)
            if (isDataDeleted) {
                Log.e("File removed from memory")
            } else {
                Log.e("Error in clearing data from memory")
            }
            return isDataDeleted
        }


        // Replaces the file named packageNameV2 + cacheFileName with data's UTF-8 bytes, since
        // MODE_PRIVATE truncates on open. Empty data returns false before any file is touched. A
        // null cacheFileName becomes the literal text "null" in the name. An IOException is
        // logged, reported to DallaRexSdk, and yields false.
        @JvmStatic
        @Synchronized
        fun writeDataToMemory(data: String?, cacheFileName: String?): Boolean {
            if (StringUtils.isEmpty(data)) {
                return false
            }

            // Write parsed configs
            var fos: FileOutputStream? = null
            try {
                fos = appContext!!.openFileOutput(
                    packageNameV2 + cacheFileName,
                    Context.MODE_PRIVATE
                )
                fos.write(data!!.toByteArray())
            } catch (e: IOException) {
                val parts = arrayOf<Any?>("Error in writing data to file", cacheFileName)
                // The message is assembled only when Log.b is at most 6, so no string is
                // built otherwise.
                if (Log.b <= 6) {
                    val builder = StringBuilder()
                    for (part in parts) {
                        builder.append(part?.toString() ?: "null")
                    }
                    Log.c(TAG, builder.toString(), null)
                }
                // Capture error
                DallaRexSdk.recordError()
                // Analytics is optional: when DallaRexSdk.analytics is null, only recordError
                // runs. Otherwise an exposure with id -1 and a single exp_det entry is logged.
                if (DallaRexSdk.analytics != null) {
                    e.toString()
                    val params: HashMap<String, Any> =
                        HashMap()
                    params.put(
                        "exp_det",
                        "Write to cache parsed data failure"
                    )
                    DallaRexSdk.analytics!!.logExposure(
                        -1,
                        params
                    )
                }
                // Returning from inside the catch still runs the finally block, so the stream is
                // closed on the failure path too.
                return false
            } finally {
                try {
                    // fos stays null when openFileOutput itself failed. A failure while closing is
                    // only logged; after a successful write the method still returns true.
                    fos?.close()
                } catch (e: IOException) {
                    Log.c(TAG, "Error in closing file stream", e)
                }
            }


            return true
        }


        // Blanks the "default" and "latest" entries but keeps the per-user hashed keys, then
        // rewrites the whole map. If the file is missing or unreadable, a new object holding just
        // the two blank keys is written. Unlike updateYuidMapping, this never deletes an
        // experiment file.
        @JvmStatic
        @Synchronized
        fun clearYuidMapping() {
            // readYuidMap and writeYuidMap are also @Synchronized. JVM monitors are reentrant, so
            // calling them from inside this method does not block the calling thread.
            val yuidMapping =
                readYuidMap()
                    ?: JSONObject()
            try {
                yuidMapping.put("default", "")
                yuidMapping.put("latest", "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            writeYuidMap(yuidMapping)
        }


        // Reads experimentsDirectory + "YUIDMAP" into a single string and parses it as a JSON
        // object. It returns null for a missing file, a read error, or text that is not a JSON
        // object, including an empty file, so callers treat all three as an absent mapping.
        @JvmStatic
        @Synchronized
        fun readYuidMap(): JSONObject? {
            var stream: FileInputStream? = null
            var reader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            val content: String = try {
                stream = appContext!!.openFileInput(experimentsDirectory + "YUIDMAP")
                reader = InputStreamReader(stream)
                bufferedReader = BufferedReader(reader)
                val builder = StringBuilder()
                while (true) {
                    // readLine drops line terminators and the lines are joined without them; this
                    // keeps the JSON valid because line breaks between tokens carry no meaning.
                    val line = bufferedReader.readLine() ?: break
                    builder.append(line)
                }
                builder.toString()
            } catch (fle: FileNotFoundException) {
                Log.c(TAG, "File not found!", null)
                return null
            } catch (ioe: IOException) {
                Log.c(TAG, "Error in reading file!", ioe)
                return null
            } finally {
                // Each close sits in its own try, so a failure closing one still lets the others
                // run. Errors here are ignored.
                try {
                    stream?.close()
                } catch (e: IOException) {
                }
                try {
                    reader?.close()
                } catch (e: IOException) {
                }
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                }
            }
            // Parsing happens after the finally block has closed the file. Catching Exception
            // covers JSONException and anything else the constructor throws.
            return try {
                JSONObject(content)
            } catch (e: Exception) {
                null
            }
        }

        // Replaces the whole YUIDMAP file with yuidMapping's JSON text. Failures are only logged,
        // and the caller gets no result to check.
        @JvmStatic
        @Synchronized
        fun writeYuidMap(yuidMapping: JSONObject) {
            var fos: FileOutputStream? = null
            try {
                fos = appContext!!.openFileOutput(
                    experimentsDirectory + "YUIDMAP",
                    Context.MODE_PRIVATE
                )
                fos.write(yuidMapping.toString().toByteArray())
            } catch (e: IOException) {
                Log.c(TAG, "Error in writing data to file", e)
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    Log.c(TAG, "Error in closing file stream", e)
                }
            }
        }

        // Records which bucket the current request was served from. The request's etag is stored
        // under "default" for a request without a user id, or under the hashed user id otherwise.
        // "latest" is moved as well when the same condition isBucketActive uses holds. The
        // previous bucket's experiment file is deleted once nothing in the map names it, and the
        // map is always written back.
        @JvmStatic
        @Synchronized
        fun updateYuidMapping(currentState: ConfigClientState) {
            val yuidMapping =
                readYuidMap()
                    ?: JSONObject()
            // guid acts as the user id and etag as the bucket id. A blank etag changes nothing,
            // but the map is still rewritten below, which creates {} when no file existed.
            val request = currentState.request
            val userId = request.guid
            val bucketId = request.etag
            if (!StringUtils.isEmpty(bucketId)) {
                try {
                    val previousBucket: String
                    // Requests without a user id share the "default" slot. Others are keyed by
                    // AppUtils4.hashId of the guid, so the guid itself is never a key.
                    if (StringUtils.isEmpty(userId)) {
                        // optString returns "" for a missing key. A first-time user therefore has
                        // previousBucket "", which deleteExperimentFile ignores.
                        previousBucket = yuidMapping.optString("default")
                        yuidMapping.put("default", bucketId)
                    } else {
                        val key = AppUtils4.hashId(userId!!)
                        previousBucket = yuidMapping.optString(key)
                        yuidMapping.put(key, bucketId)
                    }
                    // When this condition fails, "latest" keeps naming the older bucket, and that
                    // also keeps the older bucket's file alive in the check below.
                    if (!OrdinalUtil.isSame(4, currentState.retryCount) || matchesYCookie(userId)) {
                        yuidMapping.put("latest", bucketId)
                    }
                    // Example: the map is {"default":"b1","latest":"b1"} and a request without a
                    // user id arrives with etag b2, so "default" becomes b2. If "latest" also
                    // became b2, no key names b1 any more and the file experimentsDirectory + "b1"
                    // is deleted. Otherwise "latest" still reads b1 and the file stays.
                    if (previousBucket != bucketId) {
                        // the previous bucket's file is removed once no mapping refers to it any more
                        val keys = yuidMapping.keys()
                        // Every key is checked, including "latest" and other users' hashes. The
                        // loop stops at the first key whose value equals previousBucket, or
                        // deletes the file once the iterator runs out.
                        do {
                            if (!keys.hasNext()) {
                                deleteExperimentFile(previousBucket)
                                break
                            }
                        } while (previousBucket != yuidMapping.optString(keys.next()))
                    }
                } catch (e: JSONException) {
                    // A JSONException abandons the rest of the update, but the puts that already
                    // succeeded are still written below.
                    Log.c(TAG, "yuid mapping update error", e)
                }
            }
            writeYuidMap(yuidMapping)
        }

        // True only for a non-null state with a request, and only when OrdinalUtil.isSame(4, …)
        // fails or the Y cookie's user id matches the request's.
        @JvmStatic
        fun isBucketActive(currentState: ConfigClientState?): Boolean {
            // Asks the same question that updateYuidMapping asks before writing "latest", with
            // null checks added so it works for a state without a request.
            return (currentState != null && currentState.request != null &&
                    (!OrdinalUtil.isSame(
                        4,
                        currentState.retryCount
                    ) ||
                            matchesYCookie(currentState.request.guid)))
        }

        // Only the first cookie named Y, in any letter case, in the shared cookie store decides
        // the result. Its value goes through StringUtils.extractUserId and is compared with
        // equals. With no Y cookie the result is false. appContext must be set.
        @JvmStatic
        fun matchesYCookie(bucketUserId: String?): Boolean {
            val rcm =
                app.cookie.BCookieProvider.getSharedInstance(
                    appContext!!
                )
            for (cookie in rcm.cookieStore.cookies) {
                if (cookie.name.equals("Y", ignoreCase = true)) {
                    return StringUtils.extractUserId(cookie.value).equals(bucketUserId)
                }
            }
            return false
        }


        // Repeats readYuidMap's read-and-parse steps for the BUCKETSELECT file. A null result
        // again means missing, unreadable, or not a JSON object.
        @JvmStatic
        @Synchronized
        fun readBucketSelection(): JSONObject? {
            var stream: FileInputStream? = null
            var reader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            val content: String = try {
                stream = appContext!!.openFileInput(experimentsDirectory + "BUCKETSELECT")
                reader = InputStreamReader(stream)
                bufferedReader = BufferedReader(reader)
                val builder = StringBuilder()
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    builder.append(line)
                }
                builder.toString()
            } catch (fle: FileNotFoundException) {
                Log.c(TAG, "File not found!", null)
                return null
            } catch (ioe: IOException) {
                Log.c(TAG, "Error in reading file!", ioe)
                return null
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                }
                try {
                    reader?.close()
                } catch (e: IOException) {
                }
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                }
            }
            return try {
                JSONObject(content)
            } catch (e: Exception) {
                null
            }
        }


        // Adds or overwrites one pair mapping a user hash to a bucket, then rewrites the whole
        // BUCKETSELECT object. A blank hash or bucket returns before any file access. Example:
        // with the file holding {"h1":"b1"}, ("h1","b2") writes {"h1":"b2"}, and ("h2","b3")
        // writes both pairs.
        @JvmStatic
        @Synchronized
        fun persistBucketSelection(
            yuidHash: String?,
            yuidBucket: String?
        ) {
            if (StringUtils.isEmpty(yuidHash)) return
            if (StringUtils.isEmpty(yuidBucket)) return
            val bucketSelection =
                readBucketSelection()
                    ?: JSONObject()
            // If put throws, the exception is swallowed and the selection read from the file is
            // written back unchanged.
            try {
                bucketSelection.put(yuidHash, yuidBucket)
            } catch (e: JSONException) {
                // pass
            }
            var fos: FileOutputStream? = null
            try {
                fos = appContext!!.openFileOutput(
                    experimentsDirectory + "BUCKETSELECT",
                    Context.MODE_PRIVATE
                )
                fos.write(bucketSelection.toString().toByteArray())
                // Logged only once write has returned. Closing in the finally block can still fail
                // afterwards, and that failure is just logged.
                Log.a(TAG, "Persist bucket selection $yuidHash : $yuidBucket")
            } catch (e: IOException) {
                Log.c(TAG, "Error in writing data to file", e)
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    Log.c(TAG, "Error in closing file stream", e)
                }
            }
        }

        // Deletes the experiment file for a bucket id, named experimentsDirectory + id. An empty
        // id returns early, so the bare prefix is never passed to deleteFile. updateYuidMapping
        // calls this for a bucket that no mapping entry names any more.
        @JvmStatic
        @Synchronized
        fun deleteExperimentFile(fileName: String?) {
            if (StringUtils.isEmpty(fileName)) return
            deleteDataFromMemory(experimentsDirectory + fileName)
        }


        // Looks up attr in the platform Animation.Activity style and returns the resource id it
        // names, or -1 when the style does not define it. The value is read before recycle(),
        // because a recycled TypedArray must not be used again.
        @JvmStatic
        fun resolveActivityAnimation(context: Context, attr: Int): Int {
            val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        // An IntArray is widened into a new LongArray, so intArrayOf(1, -2) gives longArrayOf(1,
        // -2). A LongArray is returned as the same instance. Null or any other Serializable yields
        // null.
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (index in value.indices) {
                    result[index] = value[index].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // The second float's bits are masked to 32 before the or, because toLong sign-extends.
            // Unmasked, -1f (raw bits 0xBF800000) would become 0xFFFFFFFFBF800000 and overwrite
            // the high half; masked, it stays 0x00000000BF800000.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Values with a non-zero low half sort first; otherwise the high-half floats are compared.
        @JvmStatic
        fun comparePacked(first: Long, second: Long): Int {
            // A half counts as flagged for any non-zero bit pattern, so a low float of -0f (raw
            // bits 0x80000000) is flagged while 0f is not.
            val firstFlagged = (first and 0xffffffffL).toInt() != 0
            val secondFlagged = (0xffffffffL and second).toInt() != 0
            if (firstFlagged != secondFlagged) {
                return if (firstFlagged) -1 else 1
            }
            // The signum of the float difference gives -1, 0 or 1. High halves of 1f and 3f give
            // signum(-2f) = -1. A NaN difference becomes 0 through toInt.
            return Math.signum(
                java.lang.Float.intBitsToFloat((first shr 32).toInt()) - java.lang.Float.intBitsToFloat((second shr 32).toInt())
            ).toInt()
        }

        // Cube root from a bit-level estimate refined by two Newton steps.
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            val estimate = java.lang.Float.intBitsToFloat(
                ((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            // Each step is Newton's method for r³ = value: r − (r³ − value)/(3r²), rewritten as r
            // − (r − value/r²)/3. With value 27 and a guess of 3.1, 27/9.61 ≈ 2.8096, so one step
            // gives 3.1 − 0.2904/3 ≈ 3.0032.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // Splits the string into chunks that each start with a command letter, parses each chunk's
        // numbers into a PathSegment, and passes all the segments to PathSegment.toPath. A bad
        // number surfaces as a RuntimeException quoting its chunk. A failure while building the
        // path quotes the whole string.
        @JvmStatic
        fun createPathFromPathData(pathData: String): Path {
            val path = Path()
            val segments = ArrayList<PathSegment>()
            var start = 0
            // start marks the current chunk's command letter. end begins one past it, so that
            // letter is not taken for the next command.
            var end = 1
            while (end < pathData.length) {
                // advance to the next command letter; exponent markers are not commands
                while (end < pathData.length) {
                    val c = pathData[end]
                    // (c − 'Z')·(c − 'A') ≤ 0 holds exactly when c lies between 'A' and 'Z': for
                    // 'M' it is −13·12 = −156, and for '5' it is −37·−12 = 444. The lowercase test
                    // works the same way, and e and E are excluded so that 1e-5 is not split.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Trimming every character up to ' ' removes spaces and also control characters
                // such as newlines around the chunk.
                val command = pathData.substring(start, end).trim { it <= ' ' }
                if (command.isNotEmpty()) {
                    // z and Z close the subpath and take no numbers, so their chunk gets an empty
                    // array without parsing.
                    val values: FloatArray = if (command[0] != 'z' && command[0] != 'Z') {
                        try {
                            // Sized to the chunk length, which bounds the count because every
                            // number takes at least one character.
                            val results = FloatArray(command.length)
                            val length = command.length
                            var count = 0
                            // Index 0 holds the command letter, so the number scan starts at 1.
                            var startPosition = 1
                            while (startPosition < length) {
                                var prevIsExponent = false
                                var seenDot = false
                                var foundEnd = false
                                var endsBeforeChar = false
                                var current = startPosition
                                while (current < command.length) {
                                    val c = command[current]
                                    if (c != ' ') {
                                        if (c != 'E' && c != 'e') {
                                            when (c) {
                                                ',' -> {
                                                    prevIsExponent = false
                                                    foundEnd = true
                                                }
                                                '-' -> {
                                                    // A minus sign that is neither the number's first
                                                    // character nor right after an exponent starts a new
                                                    // number without a separator. So "10-5" yields 10
                                                    // and −5, while "1e-5" stays one number.
                                                    if (current != startPosition && !prevIsExponent) {
                                                        foundEnd = true
                                                        endsBeforeChar = true
                                                    }
                                                    prevIsExponent = false
                                                }
                                                '.' -> {
                                                    // A second dot also starts a new number, so ".5.5"
                                                    // yields 0.5 and 0.5.
                                                    if (!seenDot) {
                                                        seenDot = true
                                                    } else {
                                                        foundEnd = true
                                                        endsBeforeChar = true
                                                    }
                                                    prevIsExponent = false
                                                }
                                                else -> prevIsExponent = false
                                            }
                                        } else {
                                            prevIsExponent = true
                                        }
                                    } else {
                                        prevIsExponent = false
                                        foundEnd = true
                                    }
                                    if (foundEnd) {
                                        break
                                    }
                                    current++
                                }
                                // current equals startPosition on runs of separators, as in "M 10"
                                // or "1,,2", and no number is recorded for the empty span.
                                if (startPosition < current) {
                                    results[count] = command.substring(startPosition, current).toFloat()
                                    count++
                                }
                                // Spaces and commas are consumed, while a minus sign or second dot
                                // stays to begin the next number. For example, "M10-5.5.5" ends 10
                                // at the minus sign and −5.5 at the second dot, then reads .5 to
                                // the end, giving [10, −5.5, 0.5].
                                startPosition = if (endsBeforeChar) current else current + 1
                            }
                            if (count < 0) {
                                throw IllegalArgumentException()
                            }
                            val resultLength = results.size
                            if (resultLength < 0) {
                                throw ArrayIndexOutOfBoundsException()
                            }
                            val copyLength = min(count, resultLength)
                            val copy = FloatArray(count)
                            // Only the parsed values are copied, so "L1 2" yields a two-element
                            // array even though results has four slots.
                            System.arraycopy(results, 0, copy, 0, copyLength)
                            copy
                        } catch (e: NumberFormatException) {
                            // The failing chunk is quoted in the message, and the
                            // NumberFormatException is kept as the cause.
                            throw RuntimeException("error in parsing \"$command\"", e)
                        }
                    } else {
                        FloatArray(0)
                    }
                    segments.add(PathSegment(command[0], values))
                }
                // The letter at end opens the next chunk, and end moves past it for the same
                // reason as its first value of 1.
                start = end
                end++
            }
            // The loop cannot read a chunk whose letter is the final character, because end then
            // equals the length. "M0 0z" leaves start at 4 and end at 5, so z is added here. For
            // "M0 0L1 1", start already equals the length and nothing is added.
            if (end - start == 1 && start < pathData.length) {
                segments.add(PathSegment(pathData[start], FloatArray(0)))
            }
            val nodes = segments.toTypedArray()
            // Errors while turning segments into the path are rethrown with the full path data in
            // the message and the cause kept.
            try {
                PathSegment.toPath(nodes, path)
                return path
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
        }

        // Fills each %s in template with the next argument's string form. Arguments left over
        // after the placeholders run out are appended as " [a, b]", and placeholders without an
        // argument stay as they are. So ("x=%s y=%s", 1) gives "x=1 y=%s", ("%s", 1, 2, 3) gives
        // "1 [2, 3]", and a null argument prints as null.
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var index = 0
            while (index < values.size) {
                val original = values[index]
                val text: Any = if (original == null) {
                    "null"
                } else {
                    // A toString that throws does not stop formatting. That argument becomes
                    // "<class@identityhash threw ExceptionClass>", and the exception is logged at
                    // WARNING on the named logger.
                    try {
                        original.toString()
                    } catch (e: Exception) {
                        val className = original.javaClass.name
                        val hash = Integer.toHexString(System.identityHashCode(original))
                        val objectToString = StringBuilder(className.length + 1 + hash.length)
                            .append(className).append("@").append(hash).toString()
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for $objectToString", e
                            )
                        val exceptionName = e.javaClass.name
                        StringBuilder(objectToString.length + 8 + exceptionName.length + 1)
                            .append("<").append(objectToString).append(" threw ").append(exceptionName).append(">")
                            .toString()
                    }
                }
                values[index] = text
                index++
            }
            // The capacity allows about 16 characters per argument; the builder grows past that
            // when needed.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                // The search always runs over the template, never over inserted text, so ("%s",
                // "%s") gives "%s" and not a second substitution.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Wraps a font resource id with FontWeight.DEFAULT and a fresh FontVariationSettings; the
        // other arguments are fixed zeros.
        @JvmStatic
        fun fontFromResource(resId: Int): FontResource {
            val weight = FontWeight.DEFAULT
            return FontResource(resId, weight, 0, FontVariationSettings(), 0)
        }

        // Bits in defaultsMask discard optional inputs: value 4 drops diskCacheKey and 8 drops
        // metadata, whatever was passed. A mask of 12 builds the source with both null, and 0
        // keeps both. The last constructor argument is always null.
        @JvmStatic
        fun createImageSource(
            file: FilePath,
            fileSystem: FileStore,
            diskCacheKey: String?,
            metadata: ImageMetadata?,
            defaultsMask: Int
        ): FileImageSource {
            val key = if ((defaultsMask and 4) != 0) null else diskCacheKey
            val meta = if ((defaultsMask and 8) != 0) null else metadata
            return FileImageSource(file, fileSystem, key, meta, null)
        }

        // When findDeserializer finds nothing for klassName, throwSubtypeNotRegistered reports
        // that name against baseClass() instead of a null being returned.
        @JvmStatic
        fun PolymorphicSerializerBase.findPolymorphicDeserializer(decoder: Decoder, klassName: String?): SerialStrategy {
            return findDeserializer(decoder, klassName)
                ?: SerializationErrors.throwSubtypeNotRegistered(klassName, baseClass())
        }

        // The error names the value's simple class name. Anonymous and local classes have none, so
        // the KClass's toString is used for them.
        @JvmStatic
        fun PolymorphicSerializerBase.findPolymorphicSerializer(encoder: Encoder, value: Any): SerialStrategy {
            val serializer = findSerializer(encoder, value)
            if (serializer == null) {
                val subClass = value::class
                val baseClass = baseClass()
                val simpleName = subClass.simpleName
                SerializationErrors.throwSubtypeNotRegistered(simpleName ?: subClass.toString(), baseClass)
            }
            return serializer
        }

        @JvmStatic
        fun getFirebaseService(): FirebaseService = FirebaseService.getInstance()

        // Walks the semantics subtree under node and reports each scrollable descendant through
        // collector, together with its nesting depth, window bounds and coordinator. Nodes that
        // are ineligible, carry IgnoredNode, or have empty bounds are dropped along with their
        // subtrees. Depth counts only scrollable ancestors.
        @JvmStatic
        fun collectScrollableNodes(node: SemanticsNode, depth: Int, collector: ScrollableNodeCollector) {
            // An explicit stack walks the subtree iteratively. Children are appended in list order
            // and popped from the end, so siblings are visited last to first.
            val stack = MutableVector(arrayOfNulls<SemanticsNode>(16))
            var children = node.children(false, false, false)
            // The outer loop only exists to push a new batch of children: continue@outer below
            // re-enters it, appends that batch, and goes back to popping.
            outer@ while (true) {
                stack.addAll(stack.size, children)
                while (stack.isNotEmpty()) {
                    val child = stack.removeAt(stack.size - 1) as SemanticsNode
                    // A node failing SemanticsChecks.isEligible is dropped without visiting its
                    // children.
                    if (SemanticsChecks.isEligible(child)) {
                        val skipped = SemanticsProperties.IgnoredNode
                        val config = child.config
                        // A node carrying IgnoredNode is dropped together with its whole subtree,
                        // because its children are never pushed.
                        if (config.props.containsKey(skipped)) {
                            continue
                        }
                        // A semantics node without a coordinator is treated as an illegal state
                        // rather than skipped.
                        val coordinator = child.findCoordinator()
                            ?: Preconditions.throwIllegalState("Expected semantics node to have a coordinator.")
                        val bounds = GridUi.toIntRect(Coordinates.boundsInWindow(coordinator))
                        // A node with zero width or height in the window is skipped together with
                        // its descendants.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            // A node counts as scrollable only when it has a ScrollBy action and
                            // its ScrollRange reports a maximum above 0. A scroll container with
                            // nothing to scroll falls through to the plain-descent branch.
                            val scrollAction = SemanticsConfigUtils.getOrNull(config, SemanticsActions.ScrollBy) as Function2<*, *, *>?
                            val range = SemanticsConfigUtils.getOrNull(config, SemanticsProperties.ScrollRange) as ScrollAxisRange?
                            if (scrollAction != null && range != null &&
                                ((range.maxValue as Function0<*>).invoke() as Number).toFloat() > 0.0f
                            ) {
                                // Depth grows only at scrollable nodes. Called with depth 0, a
                                // scrollable list is reported at 1 and a scrollable pager inside
                                // it at 2, however many plain layouts sit between them.
                                val nextDepth = depth + 1
                                collector.invoke(ScrollableNodeInfo(child, nextDepth, bounds, coordinator))
                                // Recursion, not the stack, handles a scrollable node's subtree so
                                // that its descendants see the incremented depth. continue then
                                // moves on to the next stack entry.
                                collectScrollableNodes(child, nextDepth, collector)
                                continue
                            }
                            // A plain eligible node has its children pushed at the current depth.
                            children = child.children(false, false, false)
                            continue@outer
                        }
                    }
                }
                // Reached only once the stack is empty.
                return
            }
        }


        // Parses ISO-8601 durations limited to days and time units, [+|-]P[nD][T[nH][nM][n.nS]],
        // into the packed Long that durationOfScaled and durationOfDouble produce. "PT1H30M" sums
        // 1 h and 30 min, and "-P1DT2H" negates 26 h. Years, months and weeks are rejected, and
        // every malformed input throws IllegalArgumentException or NumberFormatException.
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val firstChar = value[0]
            // At most one leading sign is allowed. isNegative is applied only to the final sum.
            val signLength = if (firstChar != '+' && firstChar != '-') 0 else 1
            val isNegative = signLength > 0 && value.startsWith('-')
            if (length <= signLength) {
                throw IllegalArgumentException("No components")
            }
            if (value[signLength] != 'P') {
                throw IllegalArgumentException()
            }
            // index now points past the P. A bare "P" or "-P" has nothing left and is rejected.
            var index = signLength + 1
            if (index == length) {
                throw IllegalArgumentException()
            }
            var prevUnit: DurationUnit? = null
            var result = 0L
            var isTimeComponent = false
            while (index < length) {
                if (value[index] == 'T') {
                    // The pre-increment steps past the T before the length test, so a trailing T
                    // as in "P1DT" is rejected, and so is a second T.
                    if (isTimeComponent || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    isTimeComponent = true
                    continue
                }
                var componentEnd = index
                // A component runs over digits, signs and dots, so "1.5" or "-3" stay together,
                // and the first other character is taken as its unit.
                while (componentEnd < value.length) {
                    val c = value[componentEnd]
                    if ((c < '0' || c > '9') && !"+-.".contains(c)) {
                        break
                    }
                    componentEnd++
                }
                val component = value.substring(index, componentEnd)
                if (component.isEmpty()) {
                    throw IllegalArgumentException()
                }
                index += component.length
                // A number at the very end, as in "PT5", has no unit character and fails here.
                if (index < 0 || index >= value.length) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                val unitChar = value[index]
                index++
                val unit: DurationUnit
                // Before T only D is accepted. After T, H, M and S mean hours, minutes and
                // seconds, so M is minutes only inside the time part.
                if (!isTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    unit = DurationUnit.DAYS
                } else if (unitChar != 'H') {
                    if (unitChar != 'M') {
                        if (unitChar != 'S') {
                            throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                        }
                        unit = DurationUnit.SECONDS
                    } else {
                        unit = DurationUnit.MINUTES
                    }
                } else {
                    unit = DurationUnit.HOURS
                }
                // DurationUnit orders SECONDS < MINUTES < HOURS < DAYS, and each unit must be
                // strictly smaller than the one before it. "PT1H30M" passes, while "PT30M1H" and a
                // repeated "PT1H2H" throw.
                if (prevUnit != null && prevUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Only seconds may carry a fraction, split at the dot: "PT1.5S" adds 1 s as a
                // whole number and 0.5 s through durationOfDouble. A leading dot as in "PT.5S", or
                // a fraction on hours or minutes as in "PT1.5H", reaches parseLong and throws
                // NumberFormatException.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val whole = component.substring(0, dotIndex)
                    val wholePart = DurationMath.plus(result, durationOfScaled(parseOverLongIsoComponent(whole), unit))
                    val fraction = component.substring(dotIndex)
                    result = DurationMath.plus(wholePart, durationOfDouble(fraction.toDouble(), unit))
                } else {
                    // DurationMath.plus adds each component to the running total.
                    result = DurationMath.plus(result, durationOfScaled(parseOverLongIsoComponent(component), unit))
                }
                prevUnit = unit
            }
            return if (isNegative) DurationMath.negate(result) else result
        }

        @JvmStatic
        fun parseOverLongIsoComponent(value: String): Long {
            // Saturates instead of throwing for long all-digit components. More than 16 digits
            // after an optional sign give Long.MAX_VALUE, or Long.MIN_VALUE with a leading minus,
            // so 17 nines never reach parseLong. Shorter text goes to parseLong with any leading
            // plus removed.
            val length = value.length
            val startIndex = if (length > 0 && "+-".contains(value[0])) 1 else 0
            if (length - startIndex > 16) {
                // an all-digit component this long cannot fit and saturates
                if ((startIndex..value.lastIndex).all { value[it] in '0'..'9' }) {
                    return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            return java.lang.Long.parseLong(if (value.startsWith("+")) value.drop(1) else value)
        }

        // Converts to nanoseconds in double arithmetic first, and NaN fails the require with
        // IllegalArgumentException. Rounded values inside the nanosecond window keep nanosecond
        // precision: 0.5 SECONDS gives 500000000 ns, stored as 1000000000. Larger values are
        // converted from value to milliseconds and stored at that coarser precision.
        @JvmStatic
        fun durationOfDouble(value: Double, unit: DurationUnit): Long {
            val nanos = DurationConversions.convertDurationUnit(
                value,
                unit,
                DurationUnit.NANOSECONDS
            )
            require(!nanos.isNaN()) { "Duration value cannot be NaN." }
            // roundToLong maps ±infinity to Long.MAX_VALUE or Long.MIN_VALUE, which fall outside
            // the window. They therefore take the millisecond branch, where millisToDuration
            // clamps them.
            val rounded = nanos.roundToLong()
            return if (-4611686018426999999L <= rounded && rounded < 4611686018427000000L)
                rounded.nanosToDuration()
            else
                DurationConversions.convertDurationUnit(value, unit, DurationUnit.MILLISECONDS).roundToLong().millisToDuration()
        }

        // Units up to SECONDS go straight to nanoseconds, since even Int.MAX_VALUE seconds is
        // about 2.15e18 ns, inside the nanosecond window. Minutes and larger can exceed it and go
        // through durationOfScaled's range check.
        @JvmStatic
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            return if (unit <= DurationUnit.SECONDS)
                DurationConversions.convertLong(value.toLong(), unit, DurationUnit.NANOSECONDS).nanosToDuration()
            else
                durationOfScaled(value.toLong(), unit)
        }

        // maxNsInUnit is the nanosecond limit expressed in unit, so the range test compares like
        // with like. 1 DAYS is inside it and becomes 86400000000000 ns, stored as 172800000000000.
        // Outside it, the value is converted to milliseconds, clamped, and stored with the
        // millisecond flag.
        @JvmStatic
        fun durationOfScaled(value: Long, unit: DurationUnit): Long {
            val maxNsInUnit = DurationConversions.convertLong(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            if (-maxNsInUnit <= value && value <= maxNsInUnit) {
                return DurationConversions.convertLong(value, unit, DurationUnit.NANOSECONDS).nanosToDuration()
            }
            return DurationConversions.convertOverflow(value, unit, DurationUnit.MILLISECONDS)
                .coerceIn(-4611686018427387903L, 4611686018427387903L)
                .encodeLongDuration()
        }

        // Shifts left and sets the low bit to mark a millisecond count, so 5 ms is stored as 11.
        // The clamp bound 4611686018427387903 equals 2^62 − 1, so the largest clamped input
        // becomes 2^63 − 1 = Long.MAX_VALUE without overflow.
        @JvmStatic
        fun Long.encodeLongDuration(): Long {
            return shl(1) + 1
        }

        // Low bit 0 marks a nanosecond count, so 3 ns is stored as 6. Each caller here checks its
        // range before shifting so the shift cannot overflow.
        @JvmStatic
        fun Long.nanosToDuration(): Long {
            return shl(1)
        }

        // Small millisecond counts are converted to nanoseconds for full precision: 5 ms becomes
        // 5000000 ns, stored as 10000000. Larger counts are clamped and kept in milliseconds with
        // the low bit set.
        @JvmStatic
        fun Long.millisToDuration(): Long {
            return if (-4611686018426L <= this && this < 4611686018427L) {
                (this * 1000000).nanosToDuration()
            } else {
                this.coerceIn(-4611686018427387903L, 4611686018427387903L).encodeLongDuration()
            }
        }


        // Emits one cell of an image strip. A Row holds a Box made clickable with onClick and the
        // theme's imageSize, and inside it AsyncImages loads imageUrl, clipped to the theme's
        // large shape and cropped. A spacingMedium spacer follows unless isLast. The change bits
        // decide whether the body runs, and the restart scope calls the function again through
        // ImageItemRestart.
        @JvmStatic
        fun imageItem(
            scope: LazyGridItemScope?,
            imageUrl: String,
            isLast: Boolean,
            onClick: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1056925930)
            // changed holds three bits per parameter above bit 0. A field of zero is unknown, so
            // the composer is asked and either the changed value (32, 256, 2048) or the unchanged
            // value (16, 128, 1024) is or-ed in. scope's field, bits 1–3, is never filled and
            // plays no part in skipping.
            var dirty: Int = if ((changed and 0x30) == 0) {
                (if (composer.changed(imageUrl)) 32 else 16) or changed
            } else {
                changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isLast)) 256 else 128)
            }
            val skipDirty = if ((changed and 0xc00) == 0) {
                dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            } else {
                dirty
            }
            // 0x491 keeps bit 0 and bits 4, 7 and 10, and equality with 1168 needs bit 0 clear and
            // all three unchanged values present. If imageUrl changed, 32 is set and bit 4 stays
            // clear, so the body runs even while the composer is skipping.
            if ((skipDirty and 0x491) == 1168 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = EmptyModifier.INSTANCE
                val rowPolicy = LayoutPolicies.rowMeasurePolicy(Arrangements.Start, Alignments.Top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowModifier = ComposedModifiers.materialize(composer, modifier)
                val constructor = ComposeUiNodeSetters.Constructor
                // Every layout node follows the same order. It starts a reusable node, creates it
                // while inserting or reuses the existing one, sets measure policy, composition
                // locals, key hash and modifier, and closes it with end(true). The key hash is
                // written only while inserting or when it differs from the remembered value.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
                ComposeRuntime.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodeSetters.SetCompositionLocalMap
                ComposeRuntime.setNodeValue(composer, rowLocals, setLocals)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    E0_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodeSetters.SetModifier
                ComposeRuntime.setNodeValue(composer, rowModifier, setModifier)
                val clickableModifier = ClickModifiers.clickable(
                    androidx.compose.foundation.layout.c_2.o(AppTheme.dimens(composer).imageSize), true, onClick
                )
                val boxPolicy = Boxes.measurePolicy(Alignments.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, clickableModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                ComposeRuntime.setNodeValue(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    E0_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, boxModifier, setModifier)
                // Replace groups with fixed keys wrap the conditional parts so the slot layout
                // keeps the same shape between compositions. The second group is left empty.
                composer.startReplaceGroup(-2087557337)
                AsyncImages.asyncImage(
                    imageUrl,
                    ClipModifiers.clip(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        (composer.consume(ShapeLocals.LocalShapes) as Shapes).large
                    ),
                    null, ContentScales.Crop, composer, 1572912, 0, 1976
                )
                composer.end(false)
                composer.startReplaceGroup(-2087557231)
                composer.end(false)
                // Closes the Box node; the final end(true) below closes the Row.
                composer.end(true)
                composer.startReplaceGroup(-2098089540)
                // The spacer's group is always opened, so toggling isLast changes only that
                // group's contents.
                if (!isLast) {
                    Encoder.horizontalSpacer(AppTheme.dimens(composer).spacingMedium, composer, 0, 0)
                }
                composer.end(false)
                composer.end(true)
            }
            // endRestartGroup returns null when there is no scope to restart. Otherwise the update
            // block lets the runtime call imageItem again with the captured arguments.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ImageItemRestart(scope, imageUrl, isLast, onClick, changed)
            }
        }

        // Draws a placeholder box clipped to a rounded corner of cornerRadius. Its background is a
        // three-stop linear gradient (shimmerBase, shimmerHighlight, shimmerBase) driven by an
        // infinite transition that animates a float from 0 to 2000. Bit value 2 in defaults means
        // cornerRadius was not supplied, and the theme's cornerSmall is used instead.
        @JvmStatic
        fun shimmerPlaceholder(modifier: Modifier, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) {
            var radius = cornerRadius
            composer.startRestartGroup(1523474976)
            val dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val skipDirty = if ((changed and 0x30) == 0) {
                // A defaulted radius is marked unchanged (16) without asking the composer, because
                // the value passed in is not the one drawn.
                dirty or (if ((defaults and 2) == 0 && composer.changedFloat(radius)) 32 else 16)
            } else {
                dirty
            }
            // 0x13 tests bit 0, the modifier's unchanged value 2 and the radius's unchanged value
            // 16. Only 18 allows a skip.
            if ((skipDirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // With bit 0 of changed set and defaults still valid, the default block is skipped
                // and the radius passed in is kept. Otherwise a defaulted radius is read from the
                // theme on every run.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else if ((defaults and 2) != 0) {
                    radius = AppTheme.dimens(composer).cornerSmall
                }
                composer.endDefaults()
                val animation = Animations.animateFloat(
                    Animations.rememberInfiniteTransition("shimmerTransition", composer, 0), 0.0f, 2000.0f,
                    Animations.infiniteRepeatable(Animations.tween(1700, 0, null, 4), 1, 4),
                    "shimmer", composer, 29112, 0
                )
                val clipped = ClipModifiers.clip(modifier, RoundedCorners.roundedCorner(radius))
                val baseColor = AppTheme.colors(composer).shimmerBase
                val highlightColor = AppTheme.colors(composer).shimmerHighlight
                val edgeColor = AppTheme.colors(composer).shimmerBase
                val colors = listOf(Color(baseColor), Color(highlightColor), Color(edgeColor))
                // Both coordinates of the gradient's end take the current animated value, so the
                // end point moves along the diagonal from 0 to 2000 while the start stays at 0L.
                val gradientEnd = OffsetPacking.pack(
                    (animation.valueState.value as Number).toFloat(),
                    (animation.valueState.value as Number).toFloat()
                )
                Boxes.emptyBox(
                    androidx.compose.foundation.a_2.a(clipped, LinearGradient(colors, 0L, gradientEnd, 0)),
                    composer, 0
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block captures the resolved radius along with the same defaults. A
                // restart that runs the default block therefore reads cornerSmall from the theme
                // again.
                restartScope.updateBlock = ShimmerRestart(modifier, radius, changed, defaults)
            }
        }

        // Places one GridItem in its cell through GridUi.container. It remembers offset, size and
        // position state plus a span derived from the offset, grid size and spacing, and passes
        // them all to the cell's content lambda. The container's fourth argument is 1f while this
        // item is being resized and 0f otherwise.
        @JvmStatic
        fun gridItem(
            item: GridItem,
            onUiEvent: Function1<*, *>,
            requestContextMenu: Function1<*, *>,
            editable: Boolean,
            resizeState: ResizeState?,
            dragSession: DragSession?,
            sizeFactor: Float,
            onGridItemResizeUiEvent: Function1<*, *>,
            gridDimens: Pair<*, *>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2054517475)
            // Nine parameters use the fields from mask 0x6 up to 0x6000000. Each field records the
            // composer's answer as a changed value (4, 32, 256, …) or an unchanged value (2, 16,
            // 128, …).
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onUiEvent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(requestContextMenu)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(editable)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(resizeState)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                // dragSession is compared by equals through changed, unless bit 0x40000 of its
                // field is set, in which case changedInstance compares identity.
                val sessionChanged = if ((0x40000 and changed) == 0) {
                    composer.changed(dragSession)
                } else {
                    composer.changedInstance(dragSession)
                }
                dirty = dirty or (if (sessionChanged) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFloat(sizeFactor)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onGridItemResizeUiEvent)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(gridDimens)) 67108864 else 33554432)
            }
            // 0x2492493 keeps bit 0 and the unchanged bit of each of the nine fields. Equality
            // with 38347922, the same mask without bit 0, means nothing changed and no
            // recomposition was forced.
            if ((0x2492493 and dirty) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                var draggedItem: DraggedGridItem? = null
                val draggedContent = if (dragSession != null) dragSession.draggedContent else null
                if (draggedContent is DraggedGridItem) {
                    draggedItem = draggedContent
                }
                // the item currently being dragged is not drawn in place
                if (!(draggedItem != null && item.itemId() == draggedItem.itemId)) {
                    // The spacing is converted to pixels on each composition and rounded to whole
                    // pixels for GridSpanCalculator.
                    val spacingPx = AppUtils4.toPx(AppTheme.dimens(composer).gridItemSpacing, composer).roundToInt()
                    val target = resizeState?.target
                    // A resize target with a different id leaves isResizing false, so only the
                    // item actually being resized gets the raised container value.
                    val isResizing = target != null && item.itemId() == target.itemId
                    composer.startReplaceGroup(-157995393)
                    // offsetState is created once for the cell's lifetime. Unlike the next two
                    // states, it survives a change of item.
                    var offsetValue = composer.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (offsetValue === empty) {
                        val origin = ResourceHelpers.intOffset(0, 0)
                        offsetValue = ComposeRuntime.mutableStateOf(IntOffset(origin))
                        composer.updateRememberedValue(offsetValue)
                    }
                    val offsetState = offsetValue as MutableState<*>
                    composer.end(false)
                    composer.startReplaceGroup(-157993275)
                    val itemChanged = composer.changed(item)
                    var sizeValue = composer.rememberedValue()
                    // Size and position state start over whenever item changes by equals, so a new
                    // item never inherits the previous item's measurements.
                    if (itemChanged || sizeValue === empty) {
                        val origin = ResourceHelpers.intOffset(0, 0)
                        sizeValue = ComposeRuntime.mutableStateOf(IntOffset(origin))
                        composer.updateRememberedValue(sizeValue)
                    }
                    val sizeState = sizeValue as MutableState<*>
                    composer.end(false)
                    composer.startReplaceGroup(-157990778)
                    val itemChangedAgain = composer.changed(item)
                    var positionValue = composer.rememberedValue()
                    if (itemChangedAgain || positionValue === empty) {
                        val zero = OffsetPacking.pack(0.0f, 0.0f)
                        positionValue = ComposeRuntime.mutableStateOf(Offset(zero))
                        composer.updateRememberedValue(positionValue)
                    }
                    val positionState = positionValue as MutableState<*>
                    composer.end(false)
                    composer.startReplaceGroup(-157988092)
                    // The span state is rebuilt only when gridDimens' field reads changed
                    // (67108864). A new spacingPx alone keeps the previously derived state.
                    val dimensChanged = (dirty and 0xe000000) == 67108864
                    var spanValue = composer.rememberedValue()
                    if (dimensChanged || spanValue === empty) {
                        spanValue = ComposeRuntime.derivedStateOf(GridSpanCalculator(offsetState, spacingPx, gridDimens))
                        composer.updateRememberedValue(spanValue)
                    }
                    val spanState = spanValue as State<*>
                    composer.end(false)
                    val modifier = EmptyModifier.INSTANCE
                    composer.startReplaceGroup(-157975943)
                    // The placement callback is rebuilt when either state object is replaced,
                    // which happens when the size and position states above are recreated for a
                    // new item.
                    val statesChanged = composer.changed(sizeState) or composer.changed(positionState)
                    var positionedValue = composer.rememberedValue()
                    if (statesChanged || positionedValue === empty) {
                        positionedValue = PlacementLambda(offsetState, sizeState, positionState, 4)
                        composer.updateRememberedValue(positionedValue)
                    }
                    val onPositioned = positionedValue as Function1<*, *>
                    composer.end(false)
                    val positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositioned)
                    val content = GridItemContent(
                        editable, isResizing, item, requestContextMenu, resizeState, spanState, onUiEvent,
                        sizeFactor, offsetState, sizeState, positionState, onGridItemResizeUiEvent
                    )
                    // rememberComposableLambda with a fixed key keeps one lambda instance across
                    // compositions and updates its content instead of creating a new lambda.
                    GridUi.container(
                        item.column(), item.row(), item.span(), if (isResizing) 1.0f else 0.0f, positionedModifier,
                        ComposableLambdas.rememberComposableLambda(-789265478, content, composer),
                        composer, 196608, 0
                    )
                }
            }
            // GridItemRestart captures every argument plus changed, so a restart repeats this call
            // as it was made.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = GridItemRestart(
                    item, onUiEvent, requestContextMenu, editable, resizeState, dragSession, sizeFactor,
                    onGridItemResizeUiEvent, gridDimens, changed
                )
            }
        }

        // Sets up a horizontally scrolling lazy grid. cells, modifier, state and content are
        // compared, the optional arguments are filled with defaults, a LazyGridSlotCache is
        // remembered, and everything goes to AppUtils4.lazyGrid with false in its orientation slot
        // and repacked change flags.
        @JvmStatic
        fun lazyHorizontalGrid(
            changed: Int,
            cells: GridCells,
            state: LazyGridState,
            composer: Composer,
            modifier: Modifier,
            content: Function1<*, *>,
            flingBehavior: FlingBehavior?,
            horizontalArrangement: HorizontalArrangement?,
            verticalArrangement: VerticalArrangement?,
            contentPadding: PaddingValues?,
            reverseLayout: Boolean,
            userScrollEnabled: Boolean
        ) {
            composer.startRestartGroup(2123608858)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(cells)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(state)) 256 else 128)
            }
            // The fields between state and content are never compared. 0x6c00, 0x10000, 0x580000
            // or 0x180000, and 0x6000000 put the unchanged bit into them, so those arguments
            // cannot block a skip by themselves.
            var withDefaults = dirty or 0x6c00
            if ((changed and 0x30000) == 0) {
                withDefaults = 0x16c00 or dirty
            }
            var dirtyAll = (if ((0xc00000 and changed) == 0) 0x580000 or withDefaults else 0x180000 or withDefaults) or 0x6000000
            if ((0x30000000 and changed) == 0) {
                // content's field is bits 28–30: 536870912 marks a new lambda instance, 268435456
                // the same one.
                dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            var fling: FlingBehavior? = flingBehavior
            var horizontal: HorizontalArrangement? = horizontalArrangement
            var vertical: VerticalArrangement? = verticalArrangement
            var padding: PaddingValues? = contentPadding
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            // 0x12492493 covers bit 0 and the unchanged bit of ten fields; 306783378 is that mask
            // without bit 0.
            if ((0x12492493 and dirtyAll) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val empty = ComposerConstants.EMPTY
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // 0xfe38ffff clears bits 16–18 and 22–24 before the flags are repacked, the
                    // same mask as in the other branch.
                    dirtyDefaults = dirtyAll and 0xfe38ffff.toInt()
                } else {
                    // Whenever this branch runs, every optional argument is replaced, including
                    // non-null values passed in. photoPicker calls with changed 0 and
                    // userScrollEnabled false, and scrolling still ends up enabled.
                    val zero = 0f
                    val defaultPadding = PaddingValuesImpl(zero, zero, zero, zero)
                    horizontal = Arrangements.Start
                    val top = Arrangements.Top
                    val decay = DecaySpecs.rememberSplineDecay(composer)
                    val decayChanged = composer.changed(decay)
                    var flingValue = composer.rememberedValue()
                    // The default fling behaviour is remembered and rebuilt only when the
                    // remembered spline decay changes.
                    if (decayChanged || flingValue === empty) {
                        flingValue = DefaultFlingBehavior(decay)
                        composer.updateRememberedValue(flingValue)
                    }
                    val defaultFling = flingValue as DefaultFlingBehavior
                    dirtyDefaults = dirtyAll and 0xfe38ffff.toInt()
                    fling = defaultFling
                    padding = defaultPadding
                    vertical = top
                    reverse = false
                    scrollEnabled = true
                }
                composer.endDefaults()
                val shifted = dirtyDefaults shr 3
                // Gathers the fields of cells (bits 1–3), the vertical arrangement (bits 19–21,
                // moved to 4–6) and padding (bits 10–12 through shifted, moved to 7–9) for the
                // slot-cache test.
                val slotsDirty = (shifted and 0x380) or ((dirtyDefaults and 0xe) or ((dirtyDefaults shr 15) and 0x70))
                // A field of 0, or one with its top bit set, asks the composer again. cells also
                // forces a rebuild when its field already reads changed (4).
                val slotsChanged =
                    ((((slotsDirty and 0xe) xor 6) > 4 && composer.changed(cells)) || (slotsDirty and 6) == 4) or
                        (((slotsDirty and 0x70) xor 0x30) > 32 && composer.changed(vertical)) or
                        (((slotsDirty and 0x380) xor 0x180) > 256 && composer.changed(padding))
                var slots = composer.rememberedValue()
                if (slotsChanged || slots === empty) {
                    // The trailing 1 here, against 0 in lazyVerticalGrid, and the arrangement
                    // passed are the only differences in how the two build their calculator.
                    slots = LazyGridSlotCache(GridSlotCalculator(padding, cells, vertical, 1))
                    composer.updateRememberedValue(slots)
                }
                // The packed flags move each collected field into lazyGrid's own parameter order,
                // so any reordering of lazyGrid's parameters needs matching changes to these
                // shifts and masks.
                AppUtils4.lazyGrid(
                    modifier, state, slots as LazyGridSlotCache, padding, reverse, false, fling, scrollEnabled,
                    vertical, horizontal, content, composer,
                    (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirtyDefaults and 0x1c00) or
                        (0xe000 and dirtyDefaults) or (0x1c00000 and shifted) or ((dirtyDefaults shl 6) and 0xe000000),
                    (dirtyDefaults shr 27) and 0xe
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = LazyGridRestart(
                    cells, modifier, state, padding, reverse, horizontal, vertical, fling, scrollEnabled, content, changed
                )
            }
        }

        // Follows the same steps as lazyHorizontalGrid with the orientation swapped. The
        // horizontal arrangement feeds the slot calculator, and lazyGrid receives true in its
        // orientation slot.
        @JvmStatic
        fun lazyVerticalGrid(
            changed: Int,
            cells: GridCells,
            state: LazyGridState,
            composer: Composer,
            modifier: Modifier?,
            content: Function1<*, *>,
            flingBehavior: FlingBehavior?,
            horizontalArrangement: HorizontalArrangement?,
            verticalArrangement: VerticalArrangement?,
            contentPadding: PaddingValues?,
            reverseLayout: Boolean,
            userScrollEnabled: Boolean
        ) {
            composer.startRestartGroup(1485410512)
            // modifier's field is forced to 0x30, which includes the unchanged bit, so a new
            // modifier never prevents a skip.
            var dirty: Int = (if ((changed and 6) == 0) {
                (if (composer.changed(cells)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(state)) 256 else 128)
            }
            var withDefaults = dirty or 0x6c00
            if ((changed and 0x30000) == 0) {
                withDefaults = 0x16c00 or dirty
            }
            var dirtyAll = (if ((0xc00000 and changed) == 0) 0x580000 or withDefaults else 0x180000 or withDefaults) or 0x6000000
            if ((0x30000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            var gridModifier: Modifier? = modifier
            var fling: FlingBehavior? = flingBehavior
            var horizontal: HorizontalArrangement? = horizontalArrangement
            var vertical: VerticalArrangement? = verticalArrangement
            var padding: PaddingValues? = contentPadding
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            if ((0x12492493 and dirtyAll) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val empty = ComposerConstants.EMPTY
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirtyDefaults = dirtyAll and 0xfe38ffff.toInt()
                } else {
                    // The default branch replaces the modifier passed in with EmptyModifier, and
                    // likewise replaces padding, both arrangements, fling and the two flags.
                    gridModifier = EmptyModifier.INSTANCE
                    val zero = 0f
                    padding = PaddingValuesImpl(zero, zero, zero, zero)
                    val top = Arrangements.Top
                    val start = Arrangements.Start
                    val decay = DecaySpecs.rememberSplineDecay(composer)
                    val decayChanged = composer.changed(decay)
                    var flingValue = composer.rememberedValue()
                    if (decayChanged || flingValue === empty) {
                        flingValue = DefaultFlingBehavior(decay)
                        composer.updateRememberedValue(flingValue)
                    }
                    val defaultFling = flingValue as DefaultFlingBehavior
                    vertical = top
                    horizontal = start
                    reverse = false
                    scrollEnabled = true
                    dirtyDefaults = dirtyAll and 0xfe38ffff.toInt()
                    fling = defaultFling
                }
                composer.endDefaults()
                val shifted = dirtyDefaults shr 3
                val slotsDirty = (shifted and 0x380) or ((dirtyDefaults and 0xe) or ((dirtyDefaults shr 15) and 0x70))
                val slotsChanged =
                    ((((slotsDirty and 0xe) xor 6) > 4 && composer.changed(cells)) || (slotsDirty and 6) == 4) or
                        (((slotsDirty and 0x70) xor 0x30) > 32 && composer.changed(horizontal)) or
                        (((slotsDirty and 0x380) xor 0x180) > 256 && composer.changed(padding))
                var slots = composer.rememberedValue()
                if (slotsChanged || slots === empty) {
                    slots = LazyGridSlotCache(GridSlotCalculator(padding, cells, horizontal, 0))
                    composer.updateRememberedValue(slots)
                }
                AppUtils4.lazyGrid(
                    gridModifier, state, slots as LazyGridSlotCache, padding, reverse, true, fling, scrollEnabled,
                    vertical, horizontal, content, composer,
                    (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirtyDefaults and 0x1c00) or
                        (0xe000 and dirtyDefaults) or (0x1c00000 and shifted) or ((dirtyDefaults shl 9) and 0x70000000),
                    (dirtyDefaults shr 27) and 0xe
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = LazyGridRestart(
                    cells, gridModifier, state, padding, reverse, vertical, horizontal, fling, scrollEnabled, content, changed
                )
            }
        }

        // Draws a top bar row: an icon, the title weighted to take the remaining width, then the
        // optional actions in the row scope. defaults bits 4, 8, 0x10 and 0x20 mark iconTint,
        // titleColor, modifier and actions as not supplied. In that case they come from the
        // theme's iconTint and textPrimary, EmptyModifier, and null.
        @JvmStatic
        fun toolbarRow(
            title: String,
            onBack: Function0<*>,
            iconTint: Long,
            titleColor: Long,
            modifier: Modifier?,
            actions: Function3<RowScopeInstance, Composer, Int, Unit>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var tint = iconTint
            var textColor = titleColor
            composer.startRestartGroup(-726770121)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // A defaulted tint is reported unchanged (128) without asking the composer,
                // because the value passed is replaced below; titleColor is handled the same way
                // with 1024.
                val tintBits = if ((defaults and 4) == 0 && composer.changedLong(tint)) 256 else 128
                dirty = dirty or tintBits
            }
            if ((changed and 0xc00) == 0) {
                val colorBits = if ((defaults and 8) == 0 && composer.changedLong(textColor)) 2048 else 1024
                dirty = dirty or colorBits
            }
            val modifierDefault = defaults and 0x10
            var rowModifier: Modifier?
            if (modifierDefault != 0) {
                // A defaulted modifier or actions gets 0x6000 or 0x30000 in its field, which
                // includes the unchanged bit the skip test looks for.
                dirty = dirty or 0x6000
                rowModifier = modifier
            } else if ((changed and 0x6000) == 0) {
                rowModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            } else {
                rowModifier = modifier
            }
            val actionsDefault = defaults and 0x20
            var rowActions: Function3<RowScopeInstance, Composer, Int, Unit>?
            if (actionsDefault != 0) {
                dirty = dirty or 0x30000
                rowActions = actions
            } else if ((0x30000 and changed) == 0) {
                rowActions = actions
                dirty = dirty or (if (composer.changedInstance(actions)) 131072 else 65536)
            } else {
                rowActions = actions
            }
            // 0x12493 tests bit 0 and the unchanged bit of all six fields; 74898 is that mask
            // without bit 0.
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val emptyModifier = EmptyModifier.INSTANCE
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        // Defaulted colours have their fields cleared, so the flags passed to
                        // Icons.icon and Texts.text below make no claim about a value this
                        // function chose.
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    if ((defaults and 4) != 0) {
                        tint = AppTheme.colors(composer).iconTint
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        textColor = AppTheme.colors(composer).textPrimary
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (modifierDefault != 0) {
                        rowModifier = emptyModifier
                    }
                    if (actionsDefault != 0) {
                        rowActions = null
                    }
                }
                composer.endDefaults()
                val paddedModifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.layout.c_2.d(rowModifier, 1.0f),
                    AppTheme.dimens(composer).paddingHorizontal, AppTheme.dimens(composer).spacingMedium
                )
                val verticalAlignment = Alignments.CenterVertically
                val rowPolicy = LayoutPolicies.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, paddedModifier)
                val constructor = ComposeUiNodeSetters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, rowPolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                ComposeRuntime.setNodeValue(composer, rowLocals, ComposeUiNodeSetters.SetCompositionLocalMap)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    E0_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, materialized, ComposeUiNodeSetters.SetModifier)
                val rowScope = RowScopeInstance.INSTANCE
                val iconModifier = androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.b_2.j(emptyModifier, AppTheme.dimens(composer).iconPadding),
                    false, null, onBack, 7
                )
                // (dirty shl 3) and 0x1c00 moves tint's field from bits 7–9 to bits 10–12, where
                // the icon call expects its fourth parameter.
                Icons.icon(
                    ResourceHelpers.painterResource(2131165309, composer),
                    android.support.v4.media.session.a_2.Q(2131755062, composer),
                    iconModifier, tint, composer, (dirty shl 3) and 0x1c00, 0
                )
                // The title's field stays at bits 1–3, and textColor's field moves from bits 10–12
                // to bits 7–9, the text call's third parameter.
                Texts.text(
                    title, RowScopeInstance.weight(rowScope, emptyModifier, 1.0f), textColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, AppTypography.typography.titleStyle, composer,
                    (dirty and 0xe) or ((dirty shr 3) and 0x380), 0, 65528
                )
                composer.startReplaceGroup(1539156465)
                if (rowActions != null) {
                    // The actions field moves from bits 16–18 to bits 4–6, and the constant 6
                    // fills the row scope's field.
                    rowActions.invoke(rowScope, composer, ((dirty shr 12) and 0x70) or 6)
                }
                composer.end(false)
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The resolved tint and colour are captured with the same defaults, so a restart
                // that runs the default block reads the theme again.
                restartScope.updateBlock = ToolbarRowRestart(title, onBack, tint, textColor, rowModifier, rowActions, changed, defaults)
            }
        }

        // Shows either the permission prompt or a horizontal grid of the given photo URIs followed
        // by a text button. Before choosing, it registers an activity-result launcher for a
        // PickMediaContract. The contract, the latest callback, a saveable key and the activity's
        // registry feed a LauncherEffectLambda, and the button launches the remembered
        // ManagedLauncher that wraps a LauncherHolder.
        @JvmStatic
        fun photoPicker(
            permissionState: PhotoPermission,
            photoUris: List<*>,
            onPhotosPicked: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-203255518)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(permissionState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(photoUris)) 32 else 16)
            }
            val allDirty = if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(onPhotosPicked)) 256 else 128)
            } else {
                dirty
            }
            if ((allDirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerConstants.EMPTY
                val contract = PickMediaContract(0)
                composer.startReplaceGroup(-671304816)
                // onPhotosPicked's field is bits 7–9. The value 256 there means the composer saw a
                // new callback, which rebuilds the CallbackLambda wrapping it.
                val callbackMask = allDirty and 0x380
                val callbackChanged = callbackMask == 256
                var callbackValue = composer.rememberedValue()
                if (callbackChanged || callbackValue === empty) {
                    callbackValue = CallbackLambda(13, onPhotosPicked)
                    composer.updateRememberedValue(callbackValue)
                }
                val onResult = callbackValue as Function1<*, *>
                composer.end(false)
                composer.startReplaceableGroup(-1408504823)
                // rememberUpdatedState returns one State object whose value follows the newest
                // callback. Effect inputs keyed on it therefore stay equal when only the callback
                // changes.
                ComposeRuntime.rememberUpdatedState(contract, composer)
                val currentOnResult = ComposeRuntime.rememberUpdatedState(onResult, composer)
                // rememberSaveable keeps the same key across configuration changes and saved-state
                // restoration, so the registration key does not change on each recreation.
                val launcherKey = Saveables.rememberSaveable(
                    arrayOfNulls<Any>(0), null, LauncherKeyInit.INSTANCE, composer, 3072, 6
                ) as String
                composer.startReplaceableGroup(1418020823)
                var registryOwner = composer.consume(ActivityResultLocals.registryOwner) as ActivityResultRegistryOwner?
                if (registryOwner == null) {
                    // fall back to the first context in the wrapper chain that owns a registry
                    var context: Context? = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    while (true) {
                        if (context is ContextWrapper) {
                            if (context !is ActivityResultRegistryOwner) {
                                context = context.baseContext
                                continue
                            }
                        } else {
                            // A context that is not a ContextWrapper ends the search with null,
                            // even if it is itself a registry owner.
                            context = null
                        }
                        registryOwner = context as ActivityResultRegistryOwner?
                        break
                    }
                }
                composer.end(false)
                // Without an owner from the composition local or the context chain there is
                // nothing to register with, so composition fails here.
                if (registryOwner == null) {
                    throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
                }
                // The owner must also be a ComponentActivity, or the cast throws
                // ClassCastException.
                val activity = registryOwner as ComponentActivity
                composer.startReplaceableGroup(-1672765924)
                var holderValue = composer.rememberedValue()
                // The holder and launcher are each remembered once and never rebuilt, so the
                // button's LauncherLambda keeps the same launcher instance across recompositions.
                if (holderValue === empty) {
                    holderValue = LauncherHolder()
                    composer.updateRememberedValue(holderValue)
                }
                val holder = holderValue as LauncherHolder
                composer.end(false)
                composer.startReplaceableGroup(-1672765850)
                var launcherValue = composer.rememberedValue()
                if (launcherValue === empty) {
                    launcherValue = ManagedLauncher(holder)
                    composer.updateRememberedValue(launcherValue)
                }
                val launcher = launcherValue as ManagedLauncher
                composer.end(false)
                composer.startReplaceableGroup(-1672765582)
                val holderChanged = composer.changed(holder)
                val registry = activity.activityResultRegistry
                // The effect body is rebuilt when the holder, registry, key, contract or the
                // callback's State object changes. That State object keeps its identity, so a new
                // callback alone does not trigger a rebuild.
                val effectInputsChanged = holderChanged or composer.changed(registry) or composer.changed(launcherKey) or
                    composer.changed(contract) or composer.changed(currentOnResult)
                var effectBodyValue = composer.rememberedValue()
                if (effectInputsChanged || effectBodyValue === empty) {
                    effectBodyValue = LauncherEffectLambda(holder, registry, launcherKey, contract, currentOnResult, 3)
                    composer.updateRememberedValue(effectBodyValue)
                }
                val effectBody = effectBodyValue as Function1<Q.I_2, Q.DisposableEffectResult>
                composer.end(false)
                val registryChanged = composer.changed(registry)
                // The DisposableEffectHandle is keyed only on the key, the registry and the
                // contract.
                val effectChanged = composer.changed(launcherKey) or registryChanged or composer.changed(contract)
                var effectValue = composer.rememberedValue()
                if (effectChanged || effectValue === empty) {
                    effectValue = DisposableEffectHandle(effectBody)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as DisposableEffectHandle
                composer.end(false)
                // The prompt appears only while access is not FULL and no photos were passed.
                // DENIED with an empty list shows the prompt, while DENIED with two URIs, or FULL
                // access, shows the grid.
                if (permissionState != PhotoPermission.FULL && photoUris.isEmpty()) {
                    composer.startReplaceGroup(665895119)
                    // permissionState's field keeps its place, and onPhotosPicked's field moves
                    // from bits 7–9 to bits 4–6, the prompt's second parameter, which receives
                    // that same callback.
                    photoPermissionPrompt(
                        permissionState, onPhotosPicked, composer,
                        (allDirty and 0xe) or ((allDirty shr 3) and 0x70)
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(664636705)
                    val modifier = EmptyModifier.INSTANCE
                    val columnModifier = androidx.compose.foundation.layout.b_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppTheme.dimens(composer).spacingMedium, 0.0f, 0.0f, 0.0f, 14
                    )
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, columnModifier)
                    val constructor = ComposeUiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, columnPolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setNodeValue(composer, columnLocals, ComposeUiNodeSetters.SetCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        E0_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, materialized, ComposeUiNodeSetters.SetModifier)
                    val gridModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppTheme.dimens(composer).photoGridHeight
                    )
                    val cells = GridCells(1)
                    val gridState = GridStates.rememberLazyGridState(composer)
                    composer.startReplaceGroup(1279916345)
                    // The grid content is rebuilt when the URI list instance or the callback
                    // changes.
                    val gridContentChanged = composer.changedInstance(photoUris) or (callbackMask == 256)
                    var gridContentValue = composer.rememberedValue()
                    if (gridContentChanged || gridContentValue === empty) {
                        gridContentValue = GridContentLambda(17, photoUris, onPhotosPicked)
                        composer.updateRememberedValue(gridContentValue)
                    }
                    val gridContent = gridContentValue as Function1<*, *>
                    composer.end(false)
                    // With changed 0, lazyHorizontalGrid compares its own arguments and runs its
                    // default branch, which replaces the null optional arguments.
                    lazyHorizontalGrid(0, cells, gridState, composer, gridModifier, gridContent, null, null, null, null, false, false)
                    val buttonAlignment = Alignments.End
                    val element = HorizontalAlignElement(buttonAlignment)
                    composer.startReplaceGroup(1279933164)
                    val launcherChanged = composer.changedInstance(launcher)
                    var launchValue = composer.rememberedValue()
                    if (launcherChanged || launchValue === empty) {
                        launchValue = LauncherLambda(13, launcher)
                        composer.updateRememberedValue(launchValue)
                    }
                    val onLaunch = launchValue as Function0<*>
                    composer.end(false)
                    Buttons.textButton(
                        onLaunch, element, false, null, null, null, null, null, null,
                        PickerContent.buttonLabel, composer, 805306368, 508
                    )
                    // end(true) closes the Column node, and end(false) closes the replace group
                    // opened before it.
                    composer.end(true)
                    composer.end(false)
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = PickerRestart(permissionState, photoUris, onPhotosPicked, changed, 12)
            }
        }

        // Draws a full-width card, clipped to cornerMedium, that runs PermissionClickLambda when
        // clicked. Inside is a column on the surface colour, aligned to the centre horizontally,
        // holding a white headline. For NONE and DENIED, a spacer of 20 and a second text chosen
        // by the state follow; any other state shows only the headline.
        @JvmStatic
        fun photoPermissionPrompt(
            permissionState: PhotoPermission,
            onRequestPermission: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(486563326)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(permissionState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRequestPermission)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerConstants.EMPTY
                val modifier = EmptyModifier.INSTANCE
                val clipped = ClipModifiers.clip(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    RoundedCorners.roundedCorner(AppTheme.dimens(composer).cornerMedium)
                )
                composer.startReplaceGroup(1532719615)
                // The click lambda is rebuilt when onRequestPermission's field reads changed (32)
                // or permissionState's field reads changed (4).
                val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var clickValue = composer.rememberedValue()
                if (clickChanged || clickValue === empty) {
                    clickValue = PermissionClickLambda(permissionState, onRequestPermission)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<*>
                composer.end(false)
                val clickable = androidx.compose.foundation.c_2.c(clipped, false, null, onClick, 7)
                val boxPolicy = Boxes.measurePolicy(Alignments.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, clickable)
                val constructor = ComposeUiNodeSetters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
                ComposeRuntime.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodeSetters.SetCompositionLocalMap
                ComposeRuntime.setNodeValue(composer, boxLocals, setLocals)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    E0_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodeSetters.SetModifier
                ComposeRuntime.setNodeValue(composer, boxModifier, setModifier)
                val columnModifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppTheme.colors(composer).surface, BasicShapes.Rectangle
                    ),
                    AppTheme.dimens(composer).cardPaddingHorizontal, AppTheme.dimens(composer).cardPaddingVertical
                )
                val horizontalAlignment = Alignments.CenterHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, horizontalAlignment, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntime.setNodeValue(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    E0_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, materialized, setModifier)
                val headline = android.support.v4.media.session.a_2.Q(2131755342, composer)
                val typography = AppTypography.typography
                val headlineStyle = typography.headlineStyle
                val textColor = Color.White
                Texts.text(
                    headline, null, textColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                    null, headlineStyle, composer, 384, 0, 65018
                )
                // Each state's extra text sits in its own keyed group, so switching between NONE
                // and DENIED replaces that group instead of reusing the other state's slots.
                if (permissionState == PhotoPermission.NONE) {
                    composer.startReplaceGroup(-595776372)
                    Encoder.verticalSpacer(20, composer, 6, 0)
                    Texts.text(
                        android.support.v4.media.session.a_2.Q(2131755341, composer), null, textColor, 0L, null, null,
                        null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 384, 0,
                        65018
                    )
                    composer.end(false)
                } else if (permissionState == PhotoPermission.DENIED) {
                    composer.startReplaceGroup(-595410014)
                    Encoder.verticalSpacer(20, composer, 6, 0)
                    Texts.text(
                        android.support.v4.media.session.a_2.Q(2131755088, composer), null, textColor, 0L, null, null,
                        null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 384, 0,
                        65018
                    )
                    composer.end(false)
                } else {
                    // An empty group keeps the slot layout the same shape for states that show no
                    // second text.
                    composer.startReplaceGroup(-595096728)
                    composer.end(false)
                }
                composer.end(true)
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = PromptRestart(changed, 21, permissionState, onRequestPermission)
            }
        }

        /**
         * A desktop item's cell in compiled form (item, UI-event and context-menu callbacks, editable, the item being
         * resized, the item being dragged, size factor, resize callback, grid size): [gridItem], given the item's
         * id and cell, the resized item's id and the dragged desktop item's id. The composer defaults to the
         * current one for callers in source form.
         */
        @JvmStatic
        fun GridItemContent(
            item: app.desktop.item.DesktopItemModel,
            onUiEvent: Function1<*, *>,
            requestContextMenu: Function1<*, *>,
            editable: Boolean,
            resizeState: app.ui.model.GridItemResizeUiModel?,
            draggedItem: app.grid.CellStyle?,
            sizeFactor: Float,
            onGridItemResizeUiEvent: Function1<*, *>,
            gridDimens: Pair<*, *>,
            composer: Q.o = androidx.compose.runtime.currentComposer,
            changed: Int = 0
        ) = gridItem(
            item, onUiEvent, requestContextMenu, editable,
            resizeState?.let { ResizeState(DraggedGridItem(it.resizingItem.id)) },
            draggedItem?.let { DragSession((it.dragSource as? app.desktop.item.DesktopItemId)?.let { key -> DraggedGridItem(key.itemId) }) },
            sizeFactor, onGridItemResizeUiEvent, gridDimens, composer as Composer, changed
        )
    }
}
