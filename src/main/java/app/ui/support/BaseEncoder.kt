/*
 * Holds a serialization encoder base together with a set of unrelated static helpers. In the
 * encoder, each element write first calls encodeElement for the position and then writes the
 * value. Primitive writes throw unless a subclass overrides them. The companion's composable
 * functions all follow one restart-group protocol: open a keyed group, build a dirty mask from the
 * caller's changed bits and the composer's own comparisons, then either skip or emit content, and
 * finally register a restart block so that group can recompose alone. The remaining helpers cover
 * text-layout caching, MIME lookup, index checks, parent-activity intents, view-tree owners and an
 * undispatched coroutine start.
 */
package app.ui.support

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.media.session.ResourceHelpers
import android.view.View
import android.view.inputmethod.ExtractedText
import android.webkit.MimeTypeMap
import androidx.compose.foundation.BackgroundModifiers
import modifiers.ClickModifiers
import androidx.compose.foundation.gestures.DragModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.input.nestedscroll.NestedScrollModifiers
import androidx.compose.ui.layout.LayoutModifiers
import androidx.lifecycle.Lifecycle
import app.box.BoxLayouts
import app.box.BoxPolicies
import layout.RowScopeInstance as RowScopeImpl
import app.common.CategoryItems
import app.common.FlingCallbacks
import app.common.ModelContent
import app.common.ViewModelAction
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import app.compose.util.ComposeUtils
import app.compose.util.LazyLists
import app.coroutines.ScopeCoroutine
import app.db.HttpRequestBuilder
import app.density.DensityConversions
import app.derived.StateMapper
import app.derived.StateSelector
import app.dialogs.DialogHost
import app.errors.Errors
import app.formatting.Formats
import app.gesture.AnchoredDragState
import app.home.style.HomeStyleViewModel
import app.home.style.HomeStyleViewState
import app.home.style.UiEventLambda
import app.icon.DrawerLayoutContent
import app.icon.DrawerLayoutRestart
import app.apps2.DrawerOffsetFraction
import app.icon.DrawerScrollConnection
import app.icon.FractionEffect
import app.icon.FractionValue
import app.icon.ScrollCallbacks
import app.icon.SizedSpacerRestart
import app.icon.WidthObserver
import imageloading.AsyncImages
import app.input.TextFieldValue
import app.jobs.CompletedWithError
import app.jobs.JobStates
import app.layout.DelegatableNode
import app.layout.NodeLookup
import app.layout.NodeSetters
import app.layout.NodeViewHelper
import app.paragraph.LineMetricsCache
import app.prompt.PromptContent
import app.animation.transition.ActionLambda as PromptRestart
import app.launcherprompt.PromptAction as DefaultLauncherPrompt
import app.reference.BoundReference
import androidx.savedstate.SavedStateRegistryOwner
import app.savedstate.ViewTreeLambdas
import app.screens.ScreenScaffolds
import app.serialization.KSerializer
import app.serialization.MapSerializer
import app.serialization.NullableSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.serializer
import app.shapes.RoundedShapes
import app.spacing.SpacerRestart
import app.stylescreen.ViewModelRestart
import app.styleui.ModelEventRestart
import app.styling.StyleDefaults
import app.theme.LocalHolder
import app.tiles.TileRestart
import app.ui.Alignments
import app.ui.CandidateLambdas
import app.ui.CandidateSource
import layoutinfo.ContentScales
import app.ui.ContextFontLoader
import app.ui.DurationOps
import app.ui.FontFamilyResolver
import app.ui.FontResolverImpl
import app.ui.FontWeightAdjuster
import app.ui.MatchedItem
import app.ui.MimeTypeTable
import app.ui.Modifier
import app.ui.ModifierCompanion
import ui.ComposedModifiers as ModifierMaterializer
import app.ui.ModifierNode
import app.ui.StateFlowHolder
import app.home.style.StyleUiModel
import app.time.TimeMark
import app.ui.WeightAdjustInterceptor
import app.ui.lambda.ComposeHelper
import app.ui.lambda.Composer
import app.ui.lambda.ComposerConstants
import app.ui.lambda.AnyComputedState as ComputedState
import app.ui.lambda.CoroutineHolder
import app.ui.lambda.EmptyMarker
import app.ui.lambda.MutableState
import app.ui.lambda.setValue
import app.unit.DensityValues
import app.unit.DpValue
import app.unit.ScreenDensity
import app.unit.TextDirection
import app.util2.ColorConstants
import app.util2.OutlineShape
import app.util2.Shapes
import androidx.compose.ui.text.TextStyle
import app.util2.TextRanges
import app.wallpaper.CategoryScreenRestart
import app.wallpaper.WallpaperCategoryUiModel
import app.window.DialogOptions
import com.google.android.gms.internal.measurement.SharedUtils
import com.yahoo.android.dallarex.internal.DallaRexSdk

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KFunction

import kotlinx.serialization.SerializationException

/**
 * Subclasses decide which kinds of value they accept by overriding the primitive hooks, and must
 * supply encodeElement, encodeInline, encodeNull and encodeSerializableValue. Every element-level
 * method here is built from those pieces.
 */
abstract class BaseEncoder {

    abstract fun getSerializersModule(): HttpRequestBuilder

    /**
     * Returning true means a property still holding its default value is written anyway; a
     * subclass returns false for a descriptor to let such values be left out.
     */
    open fun shouldEncodeDefault(descriptor: SerialDescriptor): Boolean = true

    /**
     * Each primitive hook below falls through to encodeUnsupported, so an encoder that overrides
     * only encodeStringValue rejects a Boolean, Int and so on with a SerializationException.
     */
    open fun encodeBooleanValue(value: Boolean) = encodeUnsupported(value)

    open fun encodeByteValue(value: Byte) = encodeUnsupported(value)

    open fun encodeShortValue(value: Short) = encodeUnsupported(value)

    open fun encodeCharValue(value: Char) = encodeUnsupported(value)

    open fun encodeIntValue(value: Int) = encodeUnsupported(value)

    open fun encodeLongValue(value: Long) = encodeUnsupported(value)

    open fun encodeFloatValue(value: Float) = encodeUnsupported(value)

    open fun encodeDoubleValue(value: Double) = encodeUnsupported(value)

    open fun encodeStringValue(value: String) = encodeUnsupported(value)

    /**
     * Only the ordinal reaches the fallback, so the error for an unhandled enum names Int as the
     * rejected class rather than the enum type.
     */
    open fun encodeEnumValue(enumDescriptor: SerialDescriptor, index: Int) = encodeUnsupported(index)

    abstract fun encodeInline(descriptor: SerialDescriptor): BaseEncoder

    abstract fun encodeNull()

    /**
     * The message is built from the runtime classes of both the value and the encoder; for
     * example, an Int sent to an encoder subclass with no int support reports kotlin.Int together
     * with that subclass.
     */
    open fun encodeUnsupported(value: Any) {
        throw SerializationException(
            "Non-serializable ${value::class} is not supported by ${this::class} encoder"
        )
    }

    /**
     * Called after encodeElement by both element-level serializable methods, and directly by
     * encodeNullableSerializableElement once its null handling is done.
     */
    abstract fun encodeSerializableValue(serializer: KSerializer<*>, value: Any?)

    /**
     * Returning this makes the encoder write nested structures into itself by default;
     * endStructure is a matching no-op, so neither needs overriding for flat formats.
     */
    open fun beginStructure(descriptor: SerialDescriptor): BaseEncoder = this

    open fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Order matters in every element method: encodeElement must run before the value so the
     * subclass can emit the key or position that the value then belongs to.
     */
    open fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBooleanValue(value)
    }

    // The index comes before the value here, unlike the other element encoders.
    open fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index)
        encodeIntValue(value)
    }

    open fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLongValue(value)
    }

    open fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeStringValue(value)
    }

    /**
     * The returned encoder is obtained for the element's own descriptor, not for the containing
     * one; the caller writes the inline value through that returned object.
     */
    open fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): BaseEncoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    abstract fun encodeElement(
        descriptor: SerialDescriptor,
        index: Int
    )

    /**
     * Null is routed according to the serializer's descriptor. A nullable serializer receives the
     * null itself, while a non-null serializer never sees null because encodeNull is called in its
     * place.
     */
    open fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        if (serializer.descriptor.isNullable) {
            // The serializer handles null values itself
            encodeSerializableValue(serializer, value)
        } else {
            // Without this branch a non-nullable serializer would be handed a null value it is not
            // built to write.
            if (value == null) encodeNull() else {
                encodeSerializableValue(serializer, value)
            }
        }
    }

    /**
     * Unlike the nullable variant, the value goes to the serializer unchanged, null or not.
     */
    open fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * These four reflection hooks take a Class and return its accessor method, canonical
     * constructor, component names, or whether it is a record; subclasses provide the lookups.
     */
    abstract fun getAccessor(type: Class<*>, field: Field): Method

    abstract fun getCanonicalConstructor(type: Class<*>): Constructor<*>

    abstract fun getComponentNames(type: Class<*>): Array<String>

    abstract fun isRecordType(type: Class<*>): Boolean

    abstract fun select(name: String, items: List<*>): List<*>

    companion object {

        // Reuses the given or the last created cache when all inputs match.
        @JvmStatic
        fun obtainParagraph(
            previous: LineMetricsCache?,
            direction: TextDirection,
            style: TextStyle,
            density: ScreenDensity,
            resolver: FontFamilyResolver,
        ): LineMetricsCache {
            // The first match is tried against the caller's previous cache. Direction and resolver
            // are compared by identity, style by equals, and density only through its density
            // field, so fontScale does not take part in the match.
            if (previous != null && direction === previous.direction && style == previous.inputStyle &&
                density.density == previous.density.density && resolver === previous.fontResolver
            ) {
                return previous
            }
            // The second match is tried against a single shared last-created cache, so two callers
            // alternating between identical inputs still share one instance.
            val last = LineMetricsCache.last
            if (last != null && direction === last.direction && style == last.inputStyle &&
                density.density == last.density.density && resolver === last.fontResolver
            ) {
                return last
            }
            // A miss resolves the style for the direction and stores density and fontScale
            // together in the new cache's DensityValues.
            val resolvedStyle = StyleDefaults.resolve(style, direction)
            val densityValue = density.density
            val fontScale = density.fontScale
            val values = DensityValues(densityValue, fontScale)
            val created = LineMetricsCache(direction, resolvedStyle, values, resolver)
            // Overwriting the shared slot means only the most recent miss is kept; an earlier
            // cache is returned again only if its caller passes it back as previous.
            LineMetricsCache.last = created
            return created
        }

        @JvmStatic
        fun lastMatchedItem(source: CandidateSource): MatchedItem {
            // The sequence starts at source and applies CandidateLambdas.next until it yields
            // null. Since the seed is non-null the sequence is never empty, and last() returns the
            // final element before null, cast to MatchedItem.
            val all = generateSequence<Any>(source, CandidateLambdas.next)
            return all.last() as MatchedItem
        }

        @JvmStatic
        fun getMimeType(filename: String?): String? {
            if (filename.isNullOrBlank()) return null
            // Fragment is cut first and then query, so "dir/Photo.JPG?size=2#top" becomes
            // "dir/Photo.JPG" before the extension is read.
            val path = filename.substringBefore('#').substringBefore('?')
            // With no slash the whole path is kept as the name; the extension is taken only from
            // this last segment so dots in directory names are ignored.
            val name = path.substringAfterLast('/', path)
            // A name with no dot, or ending in one such as "file.", gives an empty extension and a
            // null result; "Photo.JPG" gives "jpg" because of the lowercase step.
            val ext = name.substringAfterLast('.', "").lowercase()
            if (ext.isBlank()) return null
            // The local MimeTypeTable is consulted first and wins over the platform MimeTypeMap,
            // which is only asked when the table has no entry for the extension.
            return MimeTypeTable.types[ext] as String?
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        }

        @JvmStatic
        fun createUnitState(): MutableState<*> {
            val unit = Unit
            ComposeHelper.neverEqualPolicy()
            // The state holds Unit, so any signal it carries comes from writes rather than from
            // its value; resetState below performs such a write.
            return ComposeHelper.mutableStateOfPolicy(unit, EmptyMarker.neverEqualPolicy)
        }

        @JvmStatic
        fun createTextToolbar(context: Context): FontResolverImpl {
            val delegate = ContextFontLoader(context, 0)
            // The weight adjustment is only read on API 31 and above; on older releases the
            // interceptor gets zero.
            val adjustment = if (Build.VERSION.SDK_INT >= 31) FontWeightAdjuster.instance.adjustment(context) else 0
            val action = WeightAdjustInterceptor(adjustment)

            return FontResolverImpl(delegate, action)
        }

        @JvmStatic
        fun flagToIndex(type: Int): Int {
            // Maps a single power-of-two flag from 1 to 256 onto its bit position 0 to 8, so 16
            // gives 4. Combined flags such as 3, zero and negative values all throw.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(
                    "type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun TextFieldValue.toExtractedText(): ExtractedText {
            val extractedText = ExtractedText()
            val content = annotatedString.text
            extractedText.text = content
            extractedText.startOffset = 0
            extractedText.partialEndOffset = content.length
            extractedText.partialStartOffset = -1 // -1 denotes no partial text update.
            val range = selection
            // Selection start and end are copied straight from the text field's range, with
            // offsets measured from the start of the full text since startOffset is zero.
            extractedText.selectionStart = TextRanges.start(range)
            extractedText.selectionEnd = TextRanges.end(range)
            // The single-line flag is set only when the text has no newline, so "ab" is flagged
            // and "ab\ncd" gets flags 0.
            extractedText.flags = if (!annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

        @JvmStatic
        fun getInstance(context: Context?): DallaRexSdk? {
            // Double-checked creation: the unsynchronized read avoids locking once the instance
            // exists, and the second read inside the lock stops two racing threads from each
            // constructing one.
            if (DallaRexSdk.sInstance == null) {
                // The lock is the BaseEncoder class object, so any other code synchronizing on
                // that class contends with this call.
                synchronized(BaseEncoder::class.java) {
                    if (DallaRexSdk.sInstance == null) {
                        DallaRexSdk.sInstance = DallaRexSdk(context)
                    }
                }
            }
            // The context is used only by the call that creates the instance; later calls return
            // the existing one whatever context they pass.
            return DallaRexSdk.sInstance
        }

        @JvmStatic
        fun compareValues(a: TimeMark, b: TimeMark): Int {
            // The sign of the result comes from comparing a.durationSince(b) with a zero duration
            // via DurationOps.compare, so equal marks give zero.
            return DurationOps.compare(a.durationSince(b), 0L)
        }

        @JvmStatic
        fun shadow(
            modifier: Modifier,
            elevation: Float,
            shape: OutlineShape?,
            clip: Boolean,
            mask: Int,
        ): Modifier {
            var clip = clip
            // Bit 4 of mask marks clip as not supplied. In that case clip becomes elevation > 0,
            // so mask 4 with elevation 0 yields clip false and the modifier is returned unchanged.
            clip = if (mask and 4 != 0) elevation.compareTo(0f) > 0 else clip

            val ambientColor = ColorConstants.defaultShadow
            val spotColor = ColorConstants.defaultShadow
            // A shadow layer is added only if there is positive elevation or clipping is wanted;
            // both colors are always the theme-independent default shadow.
            return if (elevation.compareTo(0f) > 0 || clip) {
                modifier.then(
                    ShadowGraphicsLayerElement(
                        elevation,
                        shape,
                        clip,
                        ambientColor,
                        spotColor,
                    ),
                )
            } else {
                modifier
            }
        }

        @JvmStatic
        fun String.interleave(other: String): String {
            // The receiver must be as long as other or exactly one longer; "abc" with "de" passes,
            // "ab" with "abc" fails the require.
            require(length - other.length in 0..1) { "Invalid input received" }

            // Characters alternate starting with the receiver, so "abc" and "de" give "adbec"; the
            // extra final receiver character is appended without a partner.
            return buildString(length + other.length) {
                for (i in this@interleave.indices) {
                    append(this@interleave[i]) // 1st string

                    if (other.length > i) {
                        append(other[i]) // 2nd string
                    }
                }
            }
        }

        @JvmStatic
        fun xlSpacer(changed: Int, composer: Composer) {
            // Every composable here opens its group with a fixed integer key. Its start and
            // endRestartGroup calls must stay paired on every path, including the skip path.
            composer.startRestartGroup(1463164151)
            // A zero changed value means the caller supplied no parameter information, so when the
            // composer allows skipping, the whole group is skipped.
            if (changed == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The width is one and a half times the theme's horizontal spacing, so a spacing
                // of 8 gives 12. Passing 0 and 0 as change bits makes spacerWidth compare the
                // width itself.
                spacerWidth(
                    LocalHolder.dimensions(composer).horizontalSpacing * 3 / 2,
                    composer,
                    0,
                    0,
                )
            }
            // endRestartGroup returns null when nothing read inside the group can trigger
            // recomposition; otherwise the block set here lets the group rerun alone with the same
            // changed value.
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = SpacerRestart(changed, 11)
            }
        }

        @JvmStatic
        fun String.Companion.initSerializers() {
            val serializer = String.serializer()
        }

        @JvmStatic
        fun requireView(node: DelegatableNode): View {
            // The cast assumes the node is a ModifierNode; the attachment check then runs on that
            // node's own node field.
            val nodeInfo = node as ModifierNode
            val delegate = nodeInfo.node
            // A detached node has no owner to look up, so this is rejected with an illegal-state
            // error before the layout node is resolved.
            if (!delegate.isAttached) {
                Errors.illegalState("Cannot get View because the Modifier node is not currently attached.")
                throw NullPointerException()
            }
            // The owner found through the node's layout node is cast to View, so this works only
            // when that owner is a View.
            val androidViewHost = NodeViewHelper.requireOwner(NodeLookup.requireLayoutNode(node))
            return androidViewHost as View
        }

        @JvmStatic
        fun unitSize(): DensityValues {
            return DensityValues(1.0f, 1.0f)
        }

        @JvmStatic
        inline fun resetState(
            a: MutableState<Unit>,
        ) {
            // Every call writes Unit again. Whether observers treat that as a change depends on
            // the policy the state was created with, as in createUnitState.
            a.setValue(
                Unit,
            )
        }

        @JvmStatic
        fun smallSpacer(changed: Int, composer: Composer) {
            composer.startRestartGroup(1919494982)
            if (changed == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Half the theme's horizontal spacing, so a spacing of 8 gives 4.
                spacerWidth(
                    LocalHolder.dimensions(composer).horizontalSpacing / 2,
                    composer,
                    0,
                    0,
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = SpacerRestart(changed, 9)
            }
        }

        @JvmStatic
        fun mediumSpacerHeight(changed: Int, composer: Composer) {
            composer.startRestartGroup(1285271122)
            if (changed == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Twice the theme's vertical spacing is passed as the height, so a spacing of 8
                // gives 16.
                spacerHeight(
                    LocalHolder.dimensions(composer).verticalSpacing * 2,
                    composer,
                    0,
                    0,
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = SpacerRestart(changed, 12)
            }
        }

        // Bit 1 of changed1 marks the height as not given, so the theme's spacing is used.
        @JvmStatic
        fun spacerHeight(
            height: Float,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            var height = height
            composer.startRestartGroup(-1766424883)
            // The low bits 1 to 3 of changed describe height. When they are zero the value is
            // compared here, giving 4 for changed and 2 for unchanged, unless changed1 bit 1 says
            // the default will be used, in which case 2 is recorded without a comparison.
            val dirty = if ((changed and 6) == 0) {
                (
                    if (changed1 and 1 == 0 &&
                        composer.changed(height)
                    ) {
                        4
                    } else {
                        2
                    }
                ) or changed
            } else {
                changed
            }

            // Masking with 3 keeps the height bits plus bit 0; only the exact value 2 (height
            // unchanged, no forced bit) permits skipping.
            if ((dirty and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // Bit 0 of changed with valid defaults means defaults were already resolved, so
                // their computation is skipped; otherwise a missing height is filled in from the
                // theme.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else if (changed1 and 1 != 0) {
                    height = LocalHolder.dimensions(composer).verticalSpacing
                }
                composer.endDefaults()

                BoxLayouts.spacer(
                    composer,
                    SizeModifiers.height(height),
                )
            }

            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                // The restart block captures height after the default was substituted, so a
                // restart reuses the resolved value rather than reading the theme again.
                scopeUpdate.block = SizedSpacerRestart(height, changed, changed1, 1)
            }
        }

        @JvmStatic
        fun SettingsItem(
            model: StyleUiModel,
            onUiEvent: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-850723353)
            // The model gets the lowest slot (bits 1 to 3) and onUiEvent the next (bits 4 to 6); 4
            // and 32 mean different, while 2 and 16 mean the same.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(model)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onUiEvent)) 32 else 16)
            }
            // Masking with 0x13 (binary 10011) keeps both slots' low bits and bit 0. The value 18
            // is 2 + 16, meaning both inputs are unchanged and nothing is forced, which is the
            // only case allowed to skip.
            if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val title = ResourceHelpers.stringResource(2131755314, composer)
                composer.startReplaceGroup(-921971555)
                // 32 in the onUiEvent slot means that callback changed, so the remembered click
                // wrapper must be rebuilt to capture the new instance.
                val eventChanged = (dirty and 0x70) == 32
                var remembered = composer.rememberedValue()
                // Remembered values are read by position, so this read must stay between its
                // replace group start and end in the same order on every composition.
                if (eventChanged || remembered === ComposerConstants.empty) {
                    remembered = UiEventLambda(0, onUiEvent)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.end(false)
                // The screen body is wrapped by rememberLambda with a fixed key, and the title
                // comes from a string resource read through the composer.
                ScreenScaffolds.titledScreen(
                    title,
                    onClick,
                    null,
                    ComposableLambdas.rememberLambda(1814017925, ModelContent(6, model, onUiEvent), composer),
                    composer,
                    3072,
                    4,
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = ModelEventRestart(model, onUiEvent, changed, 2)
            }
        }

        @JvmStatic
        fun HomeStyleScreen(
            viewModel: HomeStyleViewModel,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1427342752)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The view model's state flow is collected as composable state, so each new
                // emission recomposes this function with a fresh viewState.
                val viewState =
                    ComposeHelper.collectAsState(
                        viewModel.styleState.state as StateFlowHolder,
                        composer,
                    ).value as HomeStyleViewState
                // On each resume lifecycle event the remembered ViewModelAction runs; it is
                // rebuilt only when a different view model instance arrives.
                val event = Lifecycle.Event.ON_RESUME
                composer.startReplaceGroup(1788574854)
                val resumeChanged = composer.changedInstance(viewModel)
                var resumeValue = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (resumeChanged || resumeValue === empty) {
                    resumeValue = ViewModelAction(28, viewModel)
                    composer.updateRememberedValue(resumeValue)
                }
                val onResume = resumeValue as Function0<*>
                composer.end(false)
                ScreenScaffolds.lifecycleEventEffect(event, null, onResume, composer, 6)
                val model = viewState.model
                composer.startReplaceGroup(1788578326)
                val referenceChanged = composer.changedInstance(viewModel)
                var referenceValue = composer.rememberedValue()
                // The callback is a bound function reference to the view model's onUiEvent.
                // Keeping it remembered gives SettingsItem the same instance across
                // recompositions, so its own changedInstance check sees no change.
                if (referenceChanged || referenceValue === empty) {
                    referenceValue = BoundReference(
                        1,
                        viewModel,
                        HomeStyleViewModel::class.java,
                        "onUiEvent",
                        "onUiEvent(Lcom/yahoo/launcher/feature/settings/event/HomeStyleUiEvent;)V",
                        0,
                        20,
                    )
                    composer.updateRememberedValue(referenceValue)
                }
                val onUiEvent = referenceValue as KFunction<*>
                composer.end(false)
                // Passing changed 0 makes SettingsItem compare both model and callback itself
                // rather than trusting this caller.
                SettingsItem(
                    model,
                    onUiEvent as Function1<*, *>,
                    composer,
                    0,
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = ViewModelRestart(changed, 6, viewModel)
            }
        }

        // Bit 1 of changed1 marks the width as not given, so the theme's spacing is used.
        @JvmStatic
        fun spacerWidth(
            width: Float,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            var width = width
            composer.startRestartGroup(181195039)
            // Same dirty and default scheme as spacerHeight, applied to width with the theme's
            // horizontal spacing as the fallback and restart variant 0.
            val dirty = if ((changed and 6) == 0) {
                (
                    if (changed1 and 1 == 0 &&
                        composer.changed(width)
                    ) {
                        4
                    } else {
                        2
                    }
                ) or changed
            } else {
                changed
            }

            if ((dirty and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else if (changed1 and 1 != 0) {
                    // Reached only when changed1 bit 1 marks the width as not given; an explicit
                    // width, including zero, is kept.
                    width = LocalHolder.dimensions(composer).horizontalSpacing
                }
                composer.endDefaults()

                BoxLayouts.spacer(
                    composer,
                    SizeModifiers.width(ModifierCompanion.instance, width),
                )
            }

            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = SizedSpacerRestart(width, changed, changed1, 0)
            }
        }

        @JvmStatic
        fun mediumSpacer(changed: Int, composer: Composer) {
            composer.startRestartGroup(-1234975388)
            if (changed == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Twice the theme's horizontal spacing, so a spacing of 8 gives 16.
                spacerWidth(
                    LocalHolder.dimensions(composer).horizontalSpacing * 2,
                    composer,
                    0,
                    0,
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = SpacerRestart(changed, 10)
            }
        }

        @JvmStatic
        fun Divider(
            changed: Int,
            composer: Composer,
        ) {
            // The row scope is a shared singleton, yet it still occupies the first change slot, so
            // the skip test checks it like a parameter.
            val rowScope = RowScopeImpl.instance
            composer.startRestartGroup(-1665033504)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(rowScope)) 4 else 2) or changed
            } else {
                changed
            }

            if ((dirty and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // An empty box takes weight 1 within its row and is given a width of the theme's
                // tile size.
                BoxPolicies.emptyBox(
                    SizeModifiers.width(
                        RowScopeImpl.weight(rowScope, ModifierCompanion.instance, 1.0f),
                        LocalHolder.dimensions(composer).tileSize,
                    ),
                    composer,
                    0,
                )
            }

            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = SpacerRestart(changed, 14)
            }
        }

        // Wraps the two serializers in a MapSerializer with the fixed flag 1.
        @JvmStatic
        fun mapSerializer(
            keySerializer: KSerializer<Any>,
            valueSerializer: KSerializer<Any>
        ) = MapSerializer(
            keySerializer,
            valueSerializer,
            1,
        )

        @JvmStatic
        fun findViewTreeOwner(view: View): SavedStateRegistryOwner? {
            // The walk starts at the view and follows parentView links upward; the first non-null
            // owner found wins, and null comes back if no ancestor has one.
            return generateSequence<Any>(view, ViewTreeLambdas.parentView)
                .mapNotNull(ViewTreeLambdas.registryOwner)
                .firstOrNull() as SavedStateRegistryOwner?
        }

        @JvmStatic
        fun setViewTreeOwner(view: View, owner: SavedStateRegistryOwner?) {
            // The owner is stored as a view tag under a fixed resource id, presumably the same tag
            // findViewTreeOwner's lookup reads when walking up.
            view.setTag(2131296487, owner)
        }

        // An already-nullable serializer is returned as is, so calling this twice never
        // double-wraps a serializer.
        @JvmStatic
        fun nullable(serializer: KSerializer<*>) =
            if (!serializer.descriptor.isNullable) NullableSerializer(serializer) else serializer

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntent(context: Context, name: ComponentName): Intent? {
            // A NameNotFoundException from either lookup propagates to the caller, as the Throws
            // annotation declares.
            val parentName = getParentActivityName(context, name) ?: return null
            val target = ComponentName(name.packageName, parentName)
            // If the parent itself declares no parent, it is treated as a root and opened through
            // makeMainActivity, which builds a main launcher-style intent. Otherwise a plain
            // intent is addressed to the parent component.
            return if (getParentActivityName(context, target) == null) {
                Intent.makeMainActivity(target)
            } else {
                Intent().setComponent(target)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, name: ComponentName): String? {
            // The attribute declared on the activity is preferred; the support-library meta-data
            // key is read only when that attribute is null.
            val activityInfo = context.packageManager.getActivityInfo(name, 269222528)
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            // No meta-data bundle, or no entry under the key, both mean there is no parent and
            // give null.
            val metaData = activityInfo.metaData ?: return null
            val parent = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A leading dot means the name is relative to the package.
            return if (parent[0] == '.') context.packageName + parent else parent
        }

        // Drawer container: nested scroll and drag gestures move the drawer over the content.
        @JvmStatic
        fun DrawerLayout(
            active: Boolean,
            content: ComposableLambda,
            drawerContent: ComposableLambda,
            modifier: Modifier?,
            state: AnchoredDragState?,
            gesturesEnabled: Boolean,
            onFractionChange: Function1<*, *>?,
            composer: Composer,
            changed: Int,
        ) {
            // This function has seven parameter slots of three bits each, starting at bit 1; each
            // pair of values such as 256 and 128 records different or same for that slot.
            composer.startRestartGroup(-1493960527)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(active)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(drawerContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(state)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(gesturesEnabled)) 131072 else 65536)
            }
            val allDirty = if ((0x180000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onFractionChange)) 1048576 else 524288)
            } else {
                dirty
            }
            // 0x92493 keeps the low bits of all seven slots plus bit 0. The value 599186 is
            // 2+16+128+1024+8192+65536+524288, meaning every input reported unchanged and nothing
            // forced.
            if ((0x92493 and allDirty) == 599186 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val empty = ComposerConstants.empty
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // The coroutine scope is created once per composition slot and kept for later
                // flings; it is not recreated when inputs change.
                var holderValue = composer.rememberedValue()
                if (holderValue === empty) {
                    val createdScope = ComposeHelper.createCompositionScope(EmptyCoroutineContext, composer)
                    val holder = CoroutineHolder(createdScope)
                    composer.updateRememberedValue(holder)
                    holderValue = holder
                }
                val coroutineScope = (holderValue as CoroutineHolder).scope
                // One pixel expressed in dp, passed to both the fraction computation and the width
                // observer.
                val onePixel = DensityConversions.pxToDp(1, composer)
                composer.startReplaceGroup(-1759777140)
                var widthValue = composer.rememberedValue()
                if (widthValue === empty) {
                    // The drawer width starts at 0 dp and is updated later by WidthObserver from
                    // the layout callback.
                    widthValue = ComposeHelper.mutableStateOf(DpValue(0f))
                    composer.updateRememberedValue(widthValue)
                }
                val drawerWidth = widthValue as MutableState<*>
                composer.end(false)
                composer.startReplaceGroup(-1759775283)
                var draggingValue = composer.rememberedValue()
                if (draggingValue === empty) {
                    draggingValue = ComposeHelper.mutableStateOf(false)
                    composer.updateRememberedValue(draggingValue)
                }
                val draggingState = draggingValue as MutableState<*>
                composer.end(false)
                composer.startReplaceGroup(-1759773459)
                var flingingValue = composer.rememberedValue()
                if (flingingValue === empty) {
                    flingingValue = ComposeHelper.mutableStateOf(false)
                    composer.updateRememberedValue(flingingValue)
                }
                val flingingState = flingingValue as MutableState<*>
                composer.end(false)
                composer.startReplaceGroup(-1759771468)
                var targetValue = composer.rememberedValue()
                if (targetValue === empty) {
                    targetValue = ComposeHelper.mutableStateOf(null)
                    composer.updateRememberedValue(targetValue)
                }
                val targetState = targetValue as MutableState<*>
                composer.end(false)
                composer.startReplaceGroup(-1759769449)
                // Isolates the three bits of the state slot (bits 13 to 15) and flips the two bits
                // that mean uncertain, so a value above 16384 marks a slot the composer must
                // compare itself.
                val stateDirty = (0xe000 and allDirty) xor 0x6000
                // True when the caller reported state as different (16384 in its slot), or when
                // the slot was uncertain and the composer's own comparison found a change.
                val stateChanged =
                    !((stateDirty <= 16384 || !composer.changed(state)) && (allDirty and 0x6000) != 16384)
                var selectedValue = composer.rememberedValue()
                if (stateChanged || selectedValue === empty) {
                    selectedValue = ComposeHelper.derivedStateOf(StateSelector(11, state))
                    composer.updateRememberedValue(selectedValue)
                }
                val selectedState = selectedValue as ComputedState
                composer.end(false)
                val widthDp = (drawerWidth.value as DpValue).value
                composer.startReplaceGroup(-1759763934)
                // Same test on state as before, combined with the width key so the fraction is
                // recomputed when either the drawer width or the drag state changes.
                val stateMatches = stateDirty > 16384 && composer.changed(state) || (allDirty and 0x6000) == 16384
                val fractionKeyChanged = composer.changed(widthDp) or stateMatches
                var fractionValue = composer.rememberedValue()
                if (fractionKeyChanged || fractionValue === empty) {
                    // The fraction is a derived state, so readers recompose only when its computed
                    // value changes, not on every read of width or drag state.
                    fractionValue = ComposeHelper.derivedStateOf(DrawerOffsetFraction(onePixel, drawerWidth, state))
                    composer.updateRememberedValue(fractionValue)
                }
                val fractionState = fractionValue as ComputedState
                composer.end(false)
                val fraction: Float = (fractionState.value as Number).toFloat()
                composer.startReplaceGroup(-1759754029)
                // 1048576 in the onFractionChange slot (bits 19 to 21) marks a new callback; the
                // effect is rebuilt then or when the fraction state object itself is replaced.
                val effectChanged = ((0x380000 and allDirty) == 1048576) or composer.changed(fractionState)
                var effectValue = composer.rememberedValue()
                if (effectChanged || effectValue === empty) {
                    effectValue = FractionEffect(onFractionChange, fractionState, null)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<*, *, *>
                composer.end(false)
                // The effect is keyed on the current fraction, so it restarts whenever the
                // fraction value changes and reports it through onFractionChange.
                ComposeHelper.launchedEffect(composer, fraction, effect)
                // The complement of the fraction is used as the key for both the offset and the
                // remainder derived states; a fraction of 0.25 gives 0.75.
                val remaining = 1.0f - (fractionState.value as Number).toFloat()
                composer.startReplaceGroup(-1759748627)
                val offsetChanged = composer.changed(remaining)
                var offsetValue = composer.rememberedValue()
                if (offsetChanged || offsetValue === empty) {
                    offsetValue = ComposeHelper.derivedStateOf(FractionValue(0, remaining))
                    composer.updateRememberedValue(offsetValue)
                }
                val offsetState = offsetValue as ComputedState
                composer.end(false)
                val offset = (offsetState.value as DpValue).value
                composer.startReplaceGroup(-1759743310)
                val clampChanged = composer.changed(offset)
                var clampedValue = composer.rememberedValue()
                // The offset is clamped to 0 to 32 dp before being captured, so 40 becomes 32 and
                // -5 becomes 0; it is recomputed only when the raw offset changes.
                if (clampChanged || clampedValue === empty) {
                    val clamped = DpValue((offsetState.value as DpValue).value)
                        .coerceIn(DpValue(0f), DpValue(32f))
                    clampedValue = ComposeHelper.derivedStateOf(FractionValue(1, clamped.value))
                    composer.updateRememberedValue(clampedValue)
                }
                val clampedOffsetState = clampedValue as ComputedState
                composer.end(false)
                composer.startReplaceGroup(-1759727195)
                val remainderChanged = composer.changed(remaining)
                var remainderValue = composer.rememberedValue()
                if (remainderChanged || remainderValue === empty) {
                    remainderValue = ComposeHelper.derivedStateOf(FractionValue(2, remaining))
                    composer.updateRememberedValue(remainderValue)
                }
                val remainderState = remainderValue as ComputedState
                composer.end(false)
                val currentFraction = (fractionState.value as Number).toFloat()
                composer.startReplaceGroup(-1759720437)
                val progressChanged = composer.changed(currentFraction)
                var progressValue = composer.rememberedValue()
                if (progressChanged || progressValue === empty) {
                    progressValue = ComposeHelper.derivedStateOf(StateMapper(fractionState, 1))
                    composer.updateRememberedValue(progressValue)
                }
                val progressState = progressValue as ComputedState
                composer.end(false)
                val dragging = draggingState.value as Boolean
                val flinging = flingingState.value as Boolean
                composer.startReplaceGroup(-1759711629)
                val stateKeyChanged =
                    !((stateDirty <= 16384 || !composer.changed(state)) && (allDirty and 0x6000) != 16384)
                // The scroll connection is rebuilt when the state, active (4 in slot 0), dragging
                // or flinging changes, because its callbacks capture these values.
                val connectionChanged = stateKeyChanged or composer.changed(dragging) or
                    ((allDirty and 0xe) == 4) or composer.changed(flinging)
                var connectionValue = composer.rememberedValue()
                if (connectionChanged || connectionValue === empty) {
                    val draggingNow = draggingState.value as Boolean
                    // Both callback sets share the same dragging, flinging and target states, so
                    // scroll handling and fling handling see each other's updates.
                    val callbacks = ScrollCallbacks(state, active, flingingState, targetState, draggingState)
                    val flingCallbacks = FlingCallbacks(coroutineScope, flingingState, draggingState, state, targetState)
                    connectionValue = DrawerScrollConnection(callbacks, draggingNow, flingCallbacks)
                    composer.updateRememberedValue(connectionValue)
                }
                val connection = connectionValue as DrawerScrollConnection
                composer.end(false)
                val scrollModifier = NestedScrollModifiers.nestedScroll(
                    SizeModifiers.fillMaxSize(modifier, 1.0f),
                    connection,
                    null,
                )
                composer.startReplaceGroup(-1759652352)
                // The observer is rebuilt when the pixel size or the state changes, since it
                // captures both along with the width state it writes.
                val observerChanged = composer.changed(onePixel) or
                    !((stateDirty <= 16384 || !composer.changed(state)) && (allDirty and 0x6000) != 16384)
                var observerValue = composer.rememberedValue()
                if (observerChanged || observerValue === empty) {
                    observerValue = WidthObserver(onePixel, drawerWidth, state)
                    composer.updateRememberedValue(observerValue)
                }
                val onLayout = observerValue as Function1<*, *>
                composer.end(false)
                // Modifier order is nested scroll, then layout observation, then draggable, so
                // drag gestures respond to gesturesEnabled while nested scrolling always goes
                // through the connection.
                BoxLayouts.box(
                    DragModifiers.draggable(LayoutModifiers.onLayout(scrollModifier, onLayout), state, gesturesEnabled),
                    null,
                    false,
                    ComposableLambdas.rememberLambda(
                        23209499,
                        DrawerLayoutContent(
                            content,
                            drawerContent,
                            selectedState,
                            drawerWidth,
                            remainderState,
                            progressState,
                            clampedOffsetState,
                        ),
                        composer,
                    ),
                    composer,
                    3072,
                    6,
                )
            }
            // The restart block captures every argument and the original changed value so the
            // drawer can recompose by itself.
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = DrawerLayoutRestart(
                    active,
                    content,
                    drawerContent,
                    modifier,
                    state,
                    gesturesEnabled,
                    onFractionChange,
                    changed,
                )
            }
        }

        @JvmStatic
        fun DefaultLauncherDialog(
            prompt: DefaultLauncherPrompt?,
            onSetDefault: Function0<*>,
            onAskLater: Function0<*>,
            onDontAskAgain: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            // Four slots: prompt, onSetDefault, onAskLater and onDontAskAgain. In the skip test,
            // 1170 is 2+16+128+1024, meaning all four unchanged.
            composer.startRestartGroup(1406333018)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(prompt)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSetDefault)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAskLater)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDontAskAgain)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else if (prompt != null) {
                // onAskLater is the dialog's first argument. Shifting dirty right by 6 moves its
                // slot (bits 7 to 9) into slot 0, so 256 becomes 4 and the dialog learns whether
                // that callback changed.
                DialogHost.dialog(
                    onAskLater,
                    DialogOptions(true, true, false),
                    ComposableLambdas.rememberLambda(
                        1008211359,
                        PromptContent(prompt, onDontAskAgain, onAskLater, onSetDefault),
                        composer,
                    ),
                    composer,
                    ((dirty shr 6) and 0xe) or 0x1b0,
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = PromptRestart(prompt, onSetDefault, onAskLater, onDontAskAgain, changed)
            }
        }

        @JvmStatic
        fun ImageTile(
            imageUrl: String?,
            onClick: Function0<*>?,
            composer: Composer,
            changed: Int,
        ) {
            val rowScope = RowScopeImpl.instance
            composer.startRestartGroup(-665787960)
            // Slots are row scope, imageUrl and onClick; 146 in the skip test is 2+16+128, meaning
            // all three unchanged.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(rowScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(imageUrl)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The same rounded shape is used for both the clip and the border, so the border
                // follows the clipped corners.
                val shape = RoundedShapes.rounded(LocalHolder.dimensions(composer).tileCorner)
                val base = ModifierCompanion.instance
                val tileModifier = ComposeUtils.clip(
                    SizeModifiers.width(
                        RowScopeImpl.weight(rowScope, base, 1.0f),
                        LocalHolder.dimensions(composer).tileSize,
                    ),
                    shape,
                )
                // The node built below is a Box with top-start alignment; its policy, locals, key
                // hash and modifier are set on the node before its child is composed.
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.getCurrentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, tileModifier)
                val factory = NodeSetters.factory
                // A reusable node is created when the composer is inserting and reused otherwise,
                // and it must be closed by end(true) after its child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelper.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeHelper.setNodeProperty(composer, locals, NodeSetters.setLocals)
                val keySetter = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // avoiding a redundant set on each recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    SharedUtils.updateKeyHash(keyHash, composer, keyHash, keySetter)
                }
                ComposeHelper.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                // The image fills the tile and is clickable; the flag shift moves the imageUrl
                // slot (bits 4 to 6) into slot 0, so 32 becomes 4 and the image loader sees a URL
                // change.
                AsyncImages.asyncImage(
                    imageUrl,
                    ClickModifiers.clickable(
                        ResourceHelpers.border(
                            SizeModifiers.fillMaxSize(base, 1.0f),
                            1.0f,
                            LocalHolder.colors(composer).tileBorder,
                            shape,
                        ),
                        false,
                        null,
                        onClick,
                        7,
                    ),
                    null,
                    ContentScales.preferred,
                    composer,
                    ((dirty shr 3) and 0xe) or 0x180030,
                    0,
                    1976,
                )
                // Passing true closes the node group opened by startReusableNode; passing false
                // here would leave the node unbalanced.
                composer.end(true)
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = TileRestart(imageUrl, onClick, changed, 6)
            }
        }

        @JvmStatic
        fun WallpaperCategoryScreen(
            category: WallpaperCategoryUiModel,
            onUiEvent: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1113582805)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(category)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onUiEvent)) 32 else 16)
            }
            // 18 is 2 + 16, meaning neither category nor onUiEvent changed.
            if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(812238898)
                val eventDirty = dirty and 0x70
                var backValue = composer.rememberedValue()
                val empty = ComposerConstants.empty
                // The back callback wraps onUiEvent and is rebuilt only when that callback
                // changes; the handler below is always enabled.
                if (eventDirty == 32 || backValue === empty) {
                    backValue = UiEventLambda(3, onUiEvent)
                    composer.updateRememberedValue(backValue)
                }
                val onBack = backValue as Function0<*>
                composer.end(false)
                ComposeUtils.backHandler(true, onBack, composer, 6)
                val screenModifier = BackgroundModifiers.background(
                    SizeModifiers.fillMaxSize(ModifierCompanion.instance, 1.0f),
                    LocalHolder.colors(composer).background,
                    Shapes.rectangle,
                )
                composer.startReplaceGroup(812246166)
                // The grid's item builder captures both the category and the callback, so a change
                // in either makes a fresh builder.
                val itemsChanged = composer.changedInstance(category) or (eventDirty == 32)
                var itemsValue = composer.rememberedValue()
                if (itemsChanged || itemsValue === empty) {
                    itemsValue = CategoryItems(16, category, onUiEvent)
                    composer.updateRememberedValue(itemsValue)
                }
                val items = itemsValue as Function1<*, *>
                composer.end(false)
                // The lazy grid fills the screen over the theme background, and only the modifier
                // and item builder are supplied by this function.
                LazyLists.lazyGrid(screenModifier, null, null, false, null, null, null, false, items, composer, 0, 254)
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = CategoryScreenRestart(changed, 20, category, onUiEvent)
            }
        }

        // Runs the block in place and returns its result, or the suspension marker while children complete.
        @JvmStatic
        fun startUndispatchedOrReturn(
            coroutine: ScopeCoroutine,
            receiver: ScopeCoroutine,
            block: Function2<*, *, *>,
        ): Any? {
            // Running the block directly on the current thread skips dispatch. An exception is
            // turned into a CompletedWithError so it passes through the same completion path as a
            // normal result.
            val result: Any? = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedWithError(e, false)
            }
            // If the block suspended, the marker is returned untouched and the coroutine completes
            // later through its continuation.
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state = coroutine.makeCompletingOnce(result)
                // When the coroutine is still waiting for children, the suspension marker is
                // returned as well; only a final state runs the completion hook.
                if (state !== JobStates.completingWaitingChildren) {
                    coroutine.afterCompletionUndispatched()
                    // A failure, including one thrown by the block, is rethrown to the caller
                    // after the completion hook; otherwise the boxed state is unwrapped into the
                    // result.
                    if (state is CompletedWithError) {
                        throw state.cause
                    }
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid when 0 <= index < size, so size 0 rejects every index; (3, 3) fails with
            // "index (3) must be less than size (3)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            // A negative size is reported only for a non-negative index; (0, -2) throws
            // IllegalArgumentException "negative size: -2", while (-1, -2) reports the negative
            // index instead.
            if (index >= 0) {
                if (size < 0) {
                    // The 15 extra characters are the length of the "negative size: " prefix, so
                    // the builder is sized to hold the whole message.
                    val capacity = size.toString().length + 15
                    val text = StringBuilder(capacity).append("negative size: ").append(size).toString()
                    throw IllegalArgumentException(text)
                }
                message = Formats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Formats.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Valid when 0 <= start <= end <= size, so an empty range such as (2, 2, 5) passes;
            // the branches below pick which bound to report.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            Formats.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex("end index", end, size)
                        }
                    } else {
                        badPositionIndex("start index", start, size)
                    }
                )
            }
        }

        @JvmStatic
        fun badPositionIndex(description: String, index: Int, size: Int): String {
            // A negative index is reported first, before size is examined, so ("start index", -1,
            // -3) gives the negative-index message.
            if (index < 0) {
                return Formats.lenientFormat("%s (%s) must not be negative", description, index)
            }
            // Reached only for a non-negative index; ("end index", 6, 5) falls through to "end
            // index (6) must not be greater than size (5)".
            if (size < 0) {
                val capacity = size.toString().length + 15
                val text = StringBuilder(capacity).append("negative size: ").append(size).toString()
                throw IllegalArgumentException(text)
            }
            return Formats.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
        }
    }
}
