/*
 * Provides top-level helpers of several kinds: an offscreen draw into a bitmap cached in W8.d_2,
 * an HTTP or ICY status-line parser, serializer lookup that walks generic Java types by
 * reflection, bit-packing helpers, typeface synthesis and a failure wrapper pair. It also holds
 * many composable UI functions for grid pages, context menus, dialogs, a horizontal pager,
 * onboarding, settings, wallpaper and search. Most composables share one shape: they fold their
 * changed argument and composer comparisons into dirty bit groups, then either call composer.M()
 * when the skip test passes or build content. They cache handler objects through composer.H() and
 * composer.c0(), and end by giving composer.r()?.d a lambda that captures their arguments. Screen
 * functions pass view-model state to content functions, which call row and control functions with
 * dirty bits shifted into the callee's groups.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.util

import B0.Q0_2
import B0.k1_2
import N.a2_2
import N.g2_2
import Q.Y0_2
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import androidx.compose.foundation.layout.VerticalAlignElement
import app.desktop.CellPositionElement
import app.ui.model.GridItemResizeUiModel as GridSpec
import app.desktop.item.DesktopPageUiModel
import app.dragdrop.GridDragAndDropUiModel
import app.gossip.model.SearchGossipItem
import meltavex.MeltaVexViewModel as SearchGossipViewModel
import meltavex.SearchGossipViewState
import app.icon.IconSource as IconCategory
import app.icon.IconShape
import app.onboarding.OnboardingViewModel as OnboardingAppsViewModel
import app.onboarding.OnboardingAppsViewState
import app.onboarding2.OnboardingAppUiModel
import permission.PermissionType
import app.theme.LauncherTheme
import app.theme.LauncherTypography
import app.viewmodel3.SettingsViewModel
import app.viewmodel3.SettingsViewState
import app.wallpaper3.WallpaperViewModel
import app.wallpaper3.WallpaperViewState
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.ProtocolException
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.reflect.KClass

/**
 * Draws into one bitmap that is shared across calls and cached in W8.d_2, then returns that
 * bitmap. The bitmap, its canvas and a drawing scope are kept in W8.d_2.a_3, b and c. The scope's
 * four state fields are pointed at this call's drawScope, layout direction, canvas and size for
 * the three draws, then set back.
 */
fun renderToBitmap(drawScope: g0.d_2, radius: Float): j0.e_2 {
    // The side is twice the rounded-up radius. For radius 10.3, ceil gives 11 and the diameter is
    // 22; for radius 10.0 it is 20.
    val diameter = ceil(radius).toInt() * 2
    var bitmap = W8.d_2.a_3
    var canvas = W8.d_2.b
    var scope = W8.d_2.c
    // The cached bitmap is replaced only when it is missing, has no canvas, or is narrower or
    // shorter than the diameter. It never shrinks, so after a call with radius 30 a later call
    // with radius 5 still draws into the 60 by 60 bitmap. The canvas is rebuilt together with the
    // bitmap so that it draws into the new one.
    if (bitmap == null || canvas == null || diameter > bitmap.a.width || diameter > bitmap.a.height) {
        bitmap = j0.J_2.g(diameter, diameter, 1)
        W8.d_2.a_3 = bitmap
        canvas = j0.J_2.a(bitmap)
        W8.d_2.b = canvas
    }
    // The scope is created once and then reused, whether or not the bitmap was replaced.
    if (scope == null) {
        scope = l0.b_2()
        W8.d_2.c = scope
    }
    val direction = drawScope.d.layoutDirection
    // The size given to the scope is the whole cached bitmap, not the diameter, because the bitmap
    // may be larger than this call needs.
    val size = H3.b_2.m(bitmap.a.width.toFloat(), bitmap.a.height.toFloat())
    val state = scope.d
    // The scope's previous density, direction, canvas and size are saved here so the cached scope
    // holds the same values after the call as it did before.
    val oldDensity = state.a
    val oldLayoutDirection = state.b
    val oldCanvas = state.c
    val oldSize = state.d
    state.a = drawScope
    state.b = direction
    state.c = canvas
    state.d = size
    // The three draw calls run between canvas.k() and canvas.i(). The last two take the radius as
    // offset or size, so their output depends on the radius even when the bitmap is reused.
    canvas.k()
    l0.d_2.F(0.0f, 58, j0.r_2.b, scope.b(), scope)
    l0.d_2.F(0.0f, 120, j0.J_2.e(4278190080L), H3.b_2.m(radius, radius), scope)
    l0.d_2.E0(radius, 120, j0.J_2.e(4278190080L), s0.c_2.b(radius, radius), scope)
    canvas.i()
    // Restoring the saved fields stops the shared scope from keeping this call's drawScope and
    // canvas after the call returns.
    state.a = oldDensity
    state.b = oldLayoutDirection
    state.c = oldCanvas
    state.d = oldSize
    // The same bitmap object comes back from every call that does not need a larger one, so a
    // caller that keeps it sees its pixels change at the next call.
    return bitmap
}

fun equalInts(left: Int, right: Int): Boolean = left == right

/**
 * Follows a chain of wrappers until it reaches a V7.a_2 and returns it cast to klass. A V7.b_2 is
 * opened through d() and checked again, and any other object ends the search with
 * IllegalStateException. Class.cast throws ClassCastException when the found holder is not an
 * instance of klass.
 */
fun unwrapComponent(componentHolderWrapper: Any, klass: Class<*>): Any? {
    if (componentHolderWrapper is V7.a_2) {
        return klass.cast(componentHolderWrapper)
    }
    if (componentHolderWrapper !is V7.b_2) {
        throw IllegalStateException(
            "Given component holder ${componentHolderWrapper.javaClass} " +
                "does not implement ${V7.a_2::class.java} or ${V7.b_2::class.java}"
        )
    }
    // Each step goes one wrapper deeper. A chain of two V7.b_2 objects around a V7.a_2 takes three
    // calls before it returns.
    return unwrapComponent(componentHolderWrapper.d(), klass)
}

/**
 * Picks a grid spacing from LauncherTheme.dimens by category. Any value of 5 or more gives
 * denseGridSpacing, exactly 4 gives mediumGridSpacing, and every other value, including 0 and
 * negatives, gives wideGridSpacing. For example, 7 gives dense, 4 gives medium and 3 gives wide.
 */
fun resolveDimension(category: Int, composer: Q.o): Float {
    composer.S(88688564)
    // Each branch opens its own composer.S key and closes it with composer.p(false) before the
    // value leaves the branch. The outer S and p pair wraps all three, so every path makes the
    // same number of S and p calls.
    val dim = if (category >= 5) {
        composer.S(-1751182600)
        val d = LauncherTheme.dimens(composer).denseGridSpacing
        composer.p(false)
        d
    } else if (category == 4) {
        composer.S(-1751181450)
        val d = LauncherTheme.dimens(composer).mediumGridSpacing
        composer.p(false)
        d
    } else {
        composer.S(-1751180266)
        val d = LauncherTheme.dimens(composer).wideGridSpacing
        composer.p(false)
        d
    }
    composer.p(false)
    return dim
}

/**
 * True only when the device runs below API level 33 and the type is NOTIFICATIONS. On API 33 or
 * above, or for any other type, it is false.
 */
fun needsNotificationPermission(type: PermissionType): Boolean =
    Build.VERSION.SDK_INT < 33 && type == PermissionType.NOTIFICATIONS

/**
 * Splits a status line into version, code and message. "HTTP/1.1 200 OK" gives HTTP_1_1, 200 and
 * "OK". "ICY 200 OK" gives HTTP_1_0, 200 and "OK". "HTTP/1.0 404" gives HTTP_1_0, 404 and an empty
 * message. Every malformed form throws ProtocolException carrying the whole line.
 */
fun parseStatusLine(statusLine: String): C.X_2 {
    val httpVersion: O8.B_2
    val offset: Int
    if (statusLine.startsWith("HTTP/1.")) {
        // An HTTP line must have a space right after the one-digit minor version, at index 8.
        // "HTTP/1.1" without a trailing space is rejected here.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' turns the minor digit into a number: '0' maps to HTTP_1_0 and '1' to
        // HTTP_1_1. "HTTP/1.2 ..." or a letter in that place throws.
        httpVersion = when (statusLine[7] - '0') {
            0 -> O8.B_2.HTTP_1_0
            1 -> O8.B_2.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        offset = 9
    } else if (statusLine.startsWith("ICY ")) {
        httpVersion = O8.B_2.HTTP_1_0
        offset = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // Three characters must follow the prefix for the code. "HTTP/1.1 20" has only 11 characters
    // where 12 are needed, so it throws.
    if (statusLine.length < offset + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val statusCode: Int
    try {
        // Exactly the three characters after the prefix are parsed; a NumberFormatException from
        // them becomes a ProtocolException.
        statusCode = statusLine.substring(offset, offset + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // When nothing follows the code, the message is empty. Otherwise the character after the code
    // must be a space, and the message is everything after that space. "HTTP/1.1 200OK" throws
    // because 'O' sits where the space must be.
    val statusMessage = if (statusLine.length <= offset + 3) {
        ""
    } else {
        if (statusLine[offset + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        statusLine.substring(offset + 4)
    }
    return C.X_2(httpVersion, statusCode, statusMessage)
}

/**
 * Reduces a reflective type to a Class by recursion. List<String> gives List, and a generic array
 * whose component is List<String> gives List, the component's class and not an array class. Any
 * other kind of Type, such as a type variable, throws IllegalArgumentException.
 */
fun Type.toRawClass(): Class<*> =
    when (this) {
        is Class<*> -> this
        is ParameterizedType -> rawType.toRawClass()
        is WildcardType -> upperBounds.first().toRawClass()
        is GenericArrayType -> genericComponentType.toRawClass()
        else -> throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                    "but actual argument $this has type ${this::class}"
        )
    }

/**
 * Queries activities for an intent through whichever PackageManager overload the running API level
 * offers.
 */
fun queryActivities(
    packageManager: PackageManager,
    intent: Intent,
    flag: Int
): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= 33) {
        // From API 33 the flags go through ResolveInfoFlags, which takes a long. The int is
        // widened by sign extension, so a negative flag value becomes a negative long.
        packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flag.toLong()))
    } else {
        packageManager.queryIntentActivities(intent, flag)
    }

/**
 * Tries three lookups in a fixed order and returns the first non-null result. First comes
 * I8.f0_2.d with the class and the type-argument serializers, then the I8.m0_2.a map keyed by the
 * Kotlin class. Failing both, interfaces get an E8.c_2 for the class and any other class gets
 * null.
 */
fun findSerializer(
    module: W5.g_2,
    klass: Class<*>,
    genericTypes: List<E8.a_2>
): E8.a_2? {
    val typeArgumentSerializers = genericTypes.toTypedArray()
    // The spread copy gives I8.f0_2.d its own array of argument serializers, in the same order as
    // genericTypes.
    val constructed = I8.f0_2.d(klass, *typeArgumentSerializers.copyOf()) as E8.a_2?
    if (constructed != null) {
        return constructed
    }
    val kKlass = klass.kotlin
    // The map is keyed by KClass, so the Java class is converted with .kotlin before the lookup; a
    // class missing from the map yields null here.
    val serializer = (I8.m0_2.a as Map<*, *>)[kKlass] as E8.a_2?
    if (serializer != null) {
        return serializer
    }
    // module.d is called with the class and the argument serializers; its return value is not used
    // in choosing the result.
    module.d(kKlass, genericTypes)
    // Only interfaces reach a non-null result at this step. A concrete class that neither earlier
    // lookup knows returns null.
    return if (klass.isInterface) E8.c_2(klass.kotlin) as E8.a_2 else null
}

// Rounds a packed float offset to a packed int offset (x in the high 32 bits, y in the low ones).
fun Long.packSize(): Long {
    // Math.round on a float rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2. An offset
    // of (2.5, -2.5) packs the ints 3 and -2.
    val width = Math.round(i0.b_2.e(this))
    val height = Math.round(i0.b_2.f(this))
    // The low half is masked to 32 bits so that a negative height does not sign-extend into the
    // width bits. Height -2 adds 0xFFFFFFFE and leaves the high word equal to the width.
    return (height.toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32)
}

/**
 * Builds a serializer for a reflective type by recursion. Reference arrays and generic arrays
 * become I8.n0_2 over an element serializer. Parameterized Set, List or Collection, Map,
 * Map.Entry, Pair and Triple get dedicated serializers, and other classes go through
 * findSerializer. isUnmodifiable picks V4.a_2.I for element and argument serializers instead of
 * recursing; wildcards turn it on for their bound.
 */
fun W5.g_2.serializerForType(type: Type, isUnmodifiable: Boolean): E8.a_2? =
    when (type) {
        is GenericArrayType -> {
            // For an array such as Array<out Foo>, the component is a wildcard and is replaced by
            // its first upper bound before anything else.
            var component = type.genericComponentType
            if (component is WildcardType) {
                component = component.upperBounds.first()
            }
            // The elvis belongs to the else branch only: a null from the recursive lookup makes
            // the whole call return null. The V4.a_2.I result is used as it is.
            val itemSerializer = if (isUnmodifiable) V4.a_2.I(this, component) else serializerForType(component, false)
                ?: return null
            // Only a ParameterizedType or a KClass component yields the element class. Anything
            // else, including a type variable, throws IllegalStateException.
            val kClass = when (component) {
                is ParameterizedType -> (component.rawType as Class<*>).kotlin
                is KClass<*> -> component
                else -> throw IllegalStateException(
                    "unsupported type in GenericArray: ${component::class}"
                )
            }
            I8.n0_2(kClass, itemSerializer) as E8.a_2
        }
        is Class<*> -> if (type.isArray && !type.componentType.isPrimitive) {
            // Only arrays of reference types come here. String[] builds an array serializer from a
            // String element serializer, while int[] has a primitive component and falls to the
            // findSerializer branch with no type arguments.
            val component = type.componentType
            val itemSerializer = if (isUnmodifiable) V4.a_2.I(this, component) else serializerForType(component, false)
                ?: return null
            I8.n0_2(component.kotlin, itemSerializer) as E8.a_2
        } else {
            // Plain classes and primitive arrays are looked up with an empty list of argument
            // serializers.
            findSerializer(this, type, emptyList())
        }
        is ParameterizedType -> {
            val rawType = type.rawType as Class<*>
            val args = type.actualTypeArguments
            val serializers = ArrayList<E8.a_2>(args.size)
            // Serializers are built in declaration order, so index 0 is the first type argument.
            // For Map<String, List<Int>>, index 0 serves String and index 1 serves List<Int>.
            if (isUnmodifiable) {
                for (arg in args) {
                    serializers.add(V4.a_2.I(this, arg) as E8.a_2)
                }
            } else {
                for (arg in args) {
                    // On the recursive path, one unresolvable argument makes the whole
                    // parameterized type return null, and no partial list is used.
                    val serializer = serializerForType(arg, false) ?: return null
                    serializers.add(serializer)
                }
            }
            when {
                // Set is tested before Collection because a Set is also a Collection. Reversing
                // the order would send Set<Int> to the list form with flag 0 instead of flag 2.
                Set::class.java.isAssignableFrom(rawType) -> I8.d_2(serializers[0], 2) as E8.a_2
                // Any other Collection, such as a Queue, shares the list form with List; both use
                // flag 0.
                List::class.java.isAssignableFrom(rawType) || Collection::class.java.isAssignableFrom(rawType) ->
                    I8.d_2(serializers[0], 0) as E8.a_2
                // Maps read two argument serializers, key at index 0 and value at index 1.
                Map::class.java.isAssignableFrom(rawType) -> O4.a_2.j(
                    serializers[0],
                    serializers[1]
                ) as E8.a_2
                // Map.Entry and Pair share I8.V_2 and differ only in its last argument, 0 for an
                // entry and 1 for a pair.
                Map.Entry::class.java.isAssignableFrom(rawType) ->
                    I8.V_2(serializers[0], serializers[1], 0) as E8.a_2
                // Pair is tested by assignability to the raw type, so a subclass of Pair also
                // lands here.
                Pair::class.java.isAssignableFrom(rawType) -> I8.V_2(serializers[0], serializers[1], 1) as E8.a_2
                Triple::class.java.isAssignableFrom(rawType) ->
                    I8.u0_2(serializers[0], serializers[1], serializers[2]) as E8.a_2
                else -> findSerializer(this, rawType, serializers.map { it as E8.a_2 })
            }
        }
        is WildcardType -> {
            // A wildcard recurses on its first upper bound with isUnmodifiable set to true, so any
            // arguments inside that bound are built through V4.a_2.I.
            val upperBound = type.upperBounds.first()
            serializerForType(upperBound, true)
        }
        else -> throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                    "but actual argument $type has type ${type::class}"
        )
    }

// Murmur3 k1 mixing step.
fun murmurMixK1(value: Int): Int =
    (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()

/**
 * Returns a Typeface adjusted for the weight and style the font lacks, or the font unchanged. A
 * non-Typeface value and a request needing neither change both come back as given. Otherwise
 * O0.J_2.a.a builds the result from the font, a weight value and an italic flag.
 */
fun synthesizeTypeface(
    synthesis: Int,
    font: Any?,
    fontSpec: O0.F_2,
    requestedWeight: O0.z_2,
    requestedStyle: Int
): Any? {
    // Anything that is not a Typeface, including null, is returned as it is.
    if (font !is Typeface) {
        return font
    }
    val boldThreshold = O0.z_2.r
    // Weight is synthesized only when O0.w_2.a holds for synthesis with 1 or 2, the requested
    // weight differs from the font's, the request is at or above O0.z_2.r, and the font's weight
    // value is below it. This only ever raises a light font toward the threshold. A font already
    // at or above it, or a request below it, keeps its weight.
    val synthesizeWeight = (O0.w_2.a(synthesis, 1) || O0.w_2.a(synthesis, 2)) &&
        fontSpec.b != requestedWeight &&
        requestedWeight.a(boldThreshold) >= 0 && fontSpec.b.d < boldThreshold.d
    // Style is synthesized when O0.w_2.a holds for synthesis with 1 or 3 and the requested style
    // does not match the font's style under O0.v_2.a.
    val synthesizeStyle = (O0.w_2.a(synthesis, 1) || O0.w_2.a(synthesis, 3)) &&
        !O0.v_2.a(requestedStyle, fontSpec.c)
    if (!synthesizeStyle && !synthesizeWeight) {
        return font
    }
    // Each attribute that is not synthesized keeps the font's own value, so a weight-only change
    // keeps the font's italic state.
    val weight = if (synthesizeWeight) requestedWeight.d else fontSpec.b.d
    val italic = if (synthesizeStyle) O0.v_2.a(requestedStyle, 1) else O0.v_2.a(fontSpec.c, 1)
    return O0.J_2.a.a(font, weight, italic)
}

/**
 * Rethrows the Throwable held in field d when the value is a Y7.p_2, as made by wrapException. Any
 * other value, including null, returns normally.
 */
fun throwOnFailure(value: Any?) {
    if (value is Y7.p_2) {
        throw value.d
    }
}

/**
 * Shows a popup for the context-menu state only while its status is a u.k_2. The position provider
 * is built from the status's packed offset. Any other status stores the capture lambda with flag 0
 * and returns without drawing anything.
 */
fun contextMenuPopup(
    state: u.m_2,
    onDismiss: () -> Unit,
    modifier: c0.o?,
    content: B0.e0_2,
    composer: Q.o,
    changed: Int
) {
    composer.U(645832757)
    // Each parameter has a three-bit group, state in group 0 and onDismiss in group 1, with bit 0
    // kept apart. A group left at 0 in changed is filled with its high value (4 shifted to the
    // group, for example 4 or 32) when the composer reports true, and its low value (2 or 16) when
    // it reports false.
    var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
    // The modifier's group is set to 0x180 whatever was passed in, and the content group is filled
    // only when changed leaves it empty.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.h(onDismiss)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(content)) 2048 else 1024)
    }
    // The skip test masks bit 0 and the low bit of groups 0 to 3 with 0x493 and needs exactly
    // 1170. So bit 0 must be clear and every group must hold its low value, meaning every composer
    // comparison went the false way, before composer.y() is even asked.
    val resultModifier: c0.o?
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.M()
        resultModifier = modifier
    } else {
        val defaultModifier = c0.l_2.d
        // state.a.value is read on every non-skipped pass, so a status change takes effect the
        // next time this function runs.
        val status = state.a.value as u.l_2
        if (status !is u.k_2) {
            // The early return still sets composer.r()?.d, so the capture lambda exists on both
            // paths. This path passes flag 0, the full path passes 1.
            composer.r()?.d = u.a_2(state, onDismiss, defaultModifier, content, changed, 0)
            return
        }
        val statusChanged = composer.f(status)
        var positionProvider = composer.H()
        // The provider is kept from earlier passes and rebuilt only when composer.f(status)
        // reports true or the slot holds Q.k_2.a. Its offset is rounded through packSize, so a
        // status at (12.6, 40.2) yields the int offset (13, 40).
        if (statusChanged || positionProvider == Q.k_2.a) {
            positionProvider = u.g_2(status.a.packSize())
            composer.c0(positionProvider)
        }
        // The 0x1ff0 mask passes groups 1 to 3 (onDismiss, modifier, content) and drops group 0,
        // because u.o.c receives the position provider there instead of the state.
        u.o.c(positionProvider as u.g_2, onDismiss, defaultModifier, content, composer, dirty and 0x1ff0)
        resultModifier = defaultModifier
    }
    composer.r()?.d = u.a_2(state, onDismiss, resultModifier, content, changed, 1)
}

/**
 * Lays out a box that holds body and the context-menu popup for the same state. When enabled, the
 * box carries an extra modifier built from u.f_2.a and u.d_2(state, null); when disabled it uses
 * the plain modifier. The popup is composed after body inside the same node.
 */
fun contextMenuArea(
    state: u.m_2,
    onDismiss: () -> Unit,
    content: B0.e0_2,
    modifier: c0.o?,
    enabled: Boolean,
    body: Y.a_2,
    composer: Q.o,
    changed: Int
) {
    composer.U(-84584070)
    // Groups here are state 0, onDismiss 1, content 2, modifier 3, enabled 4 and body 5. The
    // modifier's group is fixed at 0xc00.
    var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
    }
    dirty = (if ((changed and 0x180) == 0) dirty or (if (composer.h(content)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(body)) 131072 else 65536)
    }
    // 0x12493 checks bit 0 and the low bit of groups 0 to 5 and needs 74898, meaning all six
    // groups hold their low values.
    val resultModifier: c0.o?
    if ((0x12493 and dirty) == 74898 && composer.y()) {
        composer.M()
        resultModifier = modifier
    } else {
        val defaultModifier = c0.l_2.d
        // enabled is read on each non-skipped pass, so switching it to false drops the extra
        // modifier and leaves the plain c0.l_2.d.
        val areaModifier: c0.o = if (enabled) u0.A_2.a(defaultModifier, u.f_2.a, u.d_2(state, null)) else defaultModifier
        val measurePolicy = z.o.e(c0.b_2.d, true)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, areaModifier)
        val constructor = A0.k_2.b
        // Layout nodes in this document are all emitted with the same sequence. composer.W() comes
        // first, then l(constructor) or f0() depending on composer.O. Then the measure policy,
        // locals, compound key and modifier are set through Q.d_2.P. Children follow, and
        // composer.p(true) closes the node. Children must run after the setters and before
        // p(true); moving them outside would place them outside this node.
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, measurePolicy, A0.k_2.f)
        Q.d_2.P(composer, localMap, A0.k_2.e)
        val setCompositeKeyHash = A0.k_2.g
        // The compound key is written only when composer.O is true or composer.H() differs from
        // it, which avoids a repeated write when nothing changed.
        if (composer.O || composer.H() != compoundKey) {
            com.google.android.gms.internal.measurement.E0_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        // Shifting right by 15 moves body's group 5 to group 0. A dirty with 131072 set passes 4
        // to body, and one with 65536 set passes 2.
        body.invoke(composer, (dirty shr 15) and 0xe)
        // 0x7e keeps groups 0 and 1 (state and onDismiss) in place. Shifting left by 3 moves
        // content from group 2 to group 3, where contextMenuPopup keeps it, so 256 becomes 2048.
        contextMenuPopup(state, onDismiss, null, content, composer, (dirty and 0x7e) or ((dirty shl 3) and 0x1c00))
        composer.p(true)
        resultModifier = defaultModifier
    }
    composer.r()?.d = N.U_2(state, onDismiss, content, resultModifier, enabled, body, changed)
}

/**
 * Draws a highlight icon at a grid cell. Its alpha animates to 0.6 when highlighted and to 0.3
 * otherwise, and it is sized by highlightSize and tinted with iconTint. column and row are given
 * to CellPositionElement, which is added to the caller's modifier.
 */
fun highlightIndicator(
    column: Int,
    row: Int,
    modifier: c0.o,
    isHighlighted: Boolean,
    composer: Q.o,
    changed: Int
) {
    composer.U(-952937308)
    // column and row are compared as ints through composer.d, modifier through composer.f and
    // isHighlighted as a Boolean through composer.g; each fills its own three-bit group.
    var dirty = if ((changed and 6) == 0) (if (composer.d(column)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(row)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.g(isHighlighted)) 2048 else 1024) else dirty
    // When all four groups hold their low values and bit 0 is clear, and composer.y() agrees, the
    // body is skipped and the animation is not touched.
    if ((dirtyAll and 0x493) == 1170 && composer.y()) {
        composer.M()
    } else {
        // The target alpha is chosen anew on each pass, and s.h_2.b, labelled "highlight", carries
        // it from the old target to the new one. The value is read as a Number and converted to a
        // float for H3.a_2.o.
        val alpha: Y0_2<*> = s.h_2.b(if (isHighlighted) 0.6f else 0.3f, null, "highlight", null, composer, 3072, 22)
        // The icon comes from a fixed resource id, passed as it is to W8.l_2.G.
        val painter = W8.l_2.G(2131165342, composer)
        val tint = LauncherTheme.colors(composer).iconTint
        val sizedModifier = androidx.compose.foundation.layout.c_2.k(modifier, LauncherTheme.dimens(composer).highlightSize)
        N.r0_2.a(
            painter,
            null,
            H3.a_2.o(sizedModifier.n(CellPositionElement(column, row)), (alpha.value as Number).toFloat()),
            tint,
            composer,
            48,
            0
        )
    }
    composer.r()?.d = y7.a_2(column, row, modifier, isHighlighted, changed)
}

/**
 * Lays out one desktop grid page. In edit mode it gets a background, a border and padding, and a
 * size callback reports its dimensions. Inside sit a page-scroll drop target and the grid produced
 * by a.a_2.d. The drop target handed to the grid is the active one only when it belongs to this
 * page's gridId. All callbacks are wrapped in handler objects cached per callback.
 */
fun gridPage(
    page: DesktopPageUiModel,
    isEditMode: Boolean,
    gridSpec: GridSpec?,
    isAtEdge: Boolean,
    isDragInProgress: Boolean,
    pageIndex: Int,
    currentPage: Int,
    dragAndDropUiModel: GridDragAndDropUiModel,
    exitEditMode: () -> Unit,
    shouldStartDragAndDrop: (Any?) -> Boolean,
    onDropped: (Any?, Any?) -> Unit,
    onDragSessionStarted: (Any?) -> Unit,
    onDragSessionEnded: () -> Unit,
    onTargetEntered: (Any?, Any?) -> Unit,
    onTargetExited: (Any?, Any?) -> Unit,
    onEnteredPageScrollTarget: (Any?) -> Unit,
    onExitedPageScrollTarget: (Any?) -> Unit,
    requestContextMenu: (Any?) -> Unit,
    onPageDimensUpdated: (Any?) -> Unit,
    onUiEvent: (Any?) -> Unit,
    itemScale: Float,
    modifier: c0.o?,
    onGridItemResizeUiEvent: (Any?) -> Unit,
    composer: Q.o,
    changed: Int,
    changed1: Int,
    changed2: Int
) {
    composer.U(1477685123)
    // The 23 parameters spread over three words: changed holds page through shouldStartDragAndDrop
    // in groups 0 to 9, changed1 holds onDropped through onUiEvent in groups 0 to 9, and changed2
    // holds itemScale, the modifier and onGridItemResizeUiEvent.
    var dirty = if ((changed and 6) == 0) changed or (if (composer.h(page)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isEditMode)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(gridSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(isAtEdge)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(isDragInProgress)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.d(pageIndex)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.d(currentPage)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        // For the drag-and-drop model, bit 0x1000000 of changed picks which composer comparison is
        // used, composer.f when it is clear and composer.h when it is set.
        dirty = dirty or (if (if ((changed and 0x1000000) == 0) composer.f(dragAndDropUiModel) else composer.h(dragAndDropUiModel)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(exitEditMode)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(shouldStartDragAndDrop)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(onDropped)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(onDragSessionStarted)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.h(onDragSessionEnded)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.h(onTargetEntered)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onTargetExited)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onEnteredPageScrollTarget)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onExitedPageScrollTarget)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composer.h(requestContextMenu)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onPageDimensUpdated)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onUiEvent)) 536870912 else 268435456)
    }
    // The modifier's group in dirty2 is fixed at 0x30, so only itemScale and
    // onGridItemResizeUiEvent come from comparisons.
    var dirty2 = (if ((changed2 and 6) == 0) changed2 or (if (composer.c(itemScale)) 4 else 2) else changed2) or 0x30
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (composer.h(onGridItemResizeUiEvent)) 256 else 128)
    }
    // The skip test checks all three words. 0x12492493 must give 306783378 in both dirty and
    // dirty1, meaning all ten groups are low and bit 0 is clear, and 0x93 must give 146 in dirty2.
    val resultModifier: c0.o?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && composer.y()) {
        composer.M()
        resultModifier = modifier
    } else {
        val defaultModifier = c0.l_2.d
        composer.S(-130216241)
        val pageModifier: c0.o
        // Edit mode styles the page. Out of edit mode the page uses the plain modifier with no
        // background, border or padding.
        if (isEditMode) {
            composer.S(1269849334)
            val shape = G.f_2.a(LauncherTheme.dimens(composer).pageCornerRadius)
            val borderColor: Long
            // The border uses selectedPageBorder only for the page whose index equals currentPage.
            // On page 2 of 5 with currentPage 2, that page is the one outlined in the selected
            // color.
            if (currentPage == pageIndex) {
                composer.S(-1257916880)
                borderColor = LauncherTheme.colors(composer).selectedPageBorder
            } else {
                composer.S(-1257915790)
                borderColor = LauncherTheme.colors(composer).pageBorder
            }
            composer.p(false)
            // The order is background first, then border, then padding, so the padding is inside
            // the border. Reordering would move the content over the border.
            pageModifier = androidx.compose.foundation.layout.b_2.j(
                android.support.v4.media.session.a_2.t(
                    androidx.compose.foundation.a_2.b(defaultModifier, LauncherTheme.colors(composer).editPageBackground, shape),
                    LauncherTheme.dimens(composer).pageBorderWidth,
                    borderColor,
                    shape
                ),
                LauncherTheme.dimens(composer).pagePadding
            )
            composer.p(false)
        } else {
            pageModifier = defaultModifier
        }
        composer.p(false)
        composer.S(-130211030)
        // Every handler below follows one rule: it is rebuilt only when its callback's group
        // equals the high value, or when composer.H() returns Q.k_2.a. onPageDimensUpdated is
        // group 8 of dirty1, so the test against 0xe000000 needs 67108864, which is 4 shifted into
        // that group.
        val dimensChanged = (dirty1 and 0xe000000) == 67108864
        var sizeChangedHandler = composer.H()
        val empty = Q.k_2.a
        if (dimensChanged || sizeChangedHandler == empty) {
            sizeChangedHandler = L6.a_2(8, onPageDimensUpdated)
            composer.c0(sizeChangedHandler)
        }
        val onSizeChanged = sizeChangedHandler as Function1<Any?, Unit>
        composer.p(false)
        val measuredModifier = androidx.compose.ui.layout.a_2.d(pageModifier, onSizeChanged)
        val measurePolicy = z.o.e(c0.b_2.d, false)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, measuredModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, measurePolicy, A0.k_2.f)
        Q.d_2.P(composer, localMap, A0.k_2.e)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != compoundKey) {
            com.google.android.gms.internal.measurement.E0_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        // The bits are moved into pageScrollDropTarget's order. Shifting right by 9 moves groups 3
        // to 5 (isAtEdge, isDragInProgress, pageIndex) into groups 0 to 2, and shifting right by
        // 18 moves shouldStartDragAndDrop from group 9 to group 3. dirty1 shifted right by 3 moves
        // the scroll-target callbacks from groups 5 and 6 to 4 and 5, and shifting left by 12
        // moves onDragSessionEnded from group 2 to group 6.
        val shiftedDirty1 = dirty1 shr 3
        pageScrollDropTarget(
            isAtEdge, isDragInProgress, pageIndex, shouldStartDragAndDrop, onEnteredPageScrollTarget,
            onExitedPageScrollTarget, onDragSessionEnded, composer,
            ((dirty shr 9) and 0x3fe) or ((dirty shr 18) and 0x1c00) or (0xe000 and shiftedDirty1) or
                (shiftedDirty1 and 0x70000) or ((dirty1 shl 12) and 0x380000)
        )
        val index = pageIndex
        composer.S(2130765490)
        // onTargetEntered is group 3 of dirty1, so its high value is 2048; the handler keeps the
        // same callback until that group reports true.
        val enteredChanged = (dirty1 and 0x1c00) == 2048
        var enteredHandler = composer.H()
        if (enteredChanged || enteredHandler == empty) {
            enteredHandler = app.animation.transition.DragAndDropEventHandler(onTargetEntered, 0)
            composer.c0(enteredHandler)
        }
        val targetEntered = enteredHandler as Function2<Any?, Any?, Unit>
        composer.p(false)
        composer.S(2130769713)
        // onTargetExited is group 4 of dirty1, high value 16384.
        val exitedChanged = (0xe000 and dirty1) == 16384
        var exitedHandler = composer.H()
        if (exitedChanged || exitedHandler == empty) {
            exitedHandler = app.animation.transition.DragAndDropEventHandler(onTargetExited, 1)
            composer.c0(exitedHandler)
        }
        val targetExited = exitedHandler as Function2<Any?, Any?, Unit>
        composer.p(false)
        composer.S(2130773855)
        // exitEditMode is group 8 of dirty, high value 67108864.
        val exitEditChanged = (dirty and 0xe000000) == 67108864
        var exitEditHandler = composer.H()
        if (exitEditChanged || exitEditHandler == empty) {
            exitEditHandler = H6.a_2(exitEditMode, 3)
            composer.c0(exitEditHandler)
        }
        val exitEdit = exitEditHandler as Function1<Any?, Unit>
        composer.p(false)
        composer.S(2130775665)
        // onDragSessionStarted is group 1 of dirty1, high value 32.
        val dragStartedChanged = (dirty1 and 0x70) == 32
        var dragStartedHandler = composer.H()
        if (dragStartedChanged || dragStartedHandler == empty) {
            dragStartedHandler = L6.a_2(9, onDragSessionStarted)
            composer.c0(dragStartedHandler)
        }
        val dragStarted = dragStartedHandler as Function1<Any?, Unit>
        composer.p(false)
        composer.S(2130780807)
        // shouldStartDragAndDrop is group 9 of dirty, high value 536870912.
        val shouldStartChanged = (dirty and 0x70000000) == 536870912
        var shouldStartHandler = composer.H()
        if (shouldStartChanged || shouldStartHandler == empty) {
            shouldStartHandler = L6.a_2(10, shouldStartDragAndDrop)
            composer.c0(shouldStartHandler)
        }
        val shouldStart = shouldStartHandler as Function1<Any?, Boolean>
        composer.p(false)
        composer.S(2130784522)
        // onDropped is group 0 of dirty1, high value 4.
        val droppedChanged = (dirty1 and 0xe) == 4
        var droppedHandler = composer.H()
        if (droppedChanged || droppedHandler == empty) {
            droppedHandler = app.animation.transition.DragAndDropEventHandler(onDropped, 2)
            composer.c0(droppedHandler)
        }
        val dropped = droppedHandler as Function2<Any?, Any?, Unit>
        composer.p(false)
        val gridId = page.gridId
        val activeTarget = dragAndDropUiModel.activeDropTarget
        // A drop target owned by another grid is replaced by null, so this grid reacts only to its
        // own target. If activeTarget is null, dropTarget is null too.
        val dropTarget = if (gridId == activeTarget?.gridId) activeTarget else null
        // The grid's item content is a lambda object that captures the page, edit-mode flag, grid
        // spec, drag model, item scale and the item callbacks.
        val gridContent = Y.b_2.b(
            1407095131,
            app.animation.transition.EditableGridItems(page, onUiEvent, requestContextMenu, isEditMode, gridSpec, dragAndDropUiModel, itemScale, onGridItemResizeUiEvent),
            composer
        )
        val items = page.items
        // Shifting left by 3 moves isEditMode from group 1 to group 2, and shifting right by 3
        // moves isDragInProgress from group 4 to group 3. Shifting dirty1 left by 18 moves
        // onDragSessionEnded from group 2 to group 8, matching where a.a_2.d takes those
        // arguments.
        a.a_2.d(
            index, page.gridSize, isEditMode, isDragInProgress, targetEntered, targetExited, exitEdit, dragStarted,
            onDragSessionEnded, shouldStart, dropped, null, items as List<*>, dropTarget, gridContent, composer,
            ((dirty shl 3) and 0x380) or ((dirty shr 3) and 0x1c00) or ((dirty1 shl 18) and 0xe000000),
            28672, 2048
        )
        composer.p(true)
        resultModifier = defaultModifier
    }
    // The restart keeps a modifier of the Java lambda's type; any other restarts with the empty one.
    composer.r()?.d = app.animation.transition.AnimatedContentLambda(
        page, isEditMode, gridSpec, isAtEdge, isDragInProgress, pageIndex, currentPage, dragAndDropUiModel,
        exitEditMode, shouldStartDragAndDrop, onDropped, onDragSessionStarted, onDragSessionEnded, onTargetEntered,
        onTargetExited, onEnteredPageScrollTarget, onExitedPageScrollTarget, requestContextMenu, onPageDimensUpdated,
        onUiEvent, itemScale, resultModifier as? ui.Modifier2 ?: ui.EmptyModifier, onGridItemResizeUiEvent, changed,
        changed1, changed2
    )
}

/**
 * Shows one dialog per back-stack entry that is visible. The visible list starts as the entries
 * that pass the STARTED check and is then kept current by populateVisibleList. Each dialog gets a
 * dismiss handler bound to the navigator and its entry. A keyed effect over the transition set and
 * the shared disposed list runs after the dialogs.
 */
fun dialogHost(dialogNavigator: N1.p_2, composer: Q.o, changed: Int) {
    composer.U(294589392)
    val dirty = if ((changed and 6) == 0) (if (composer.f(dialogNavigator)) 4 else 2) or changed else changed
    // The test is inverted from the other functions: the content is built when group 0 is not low
    // or composer.y() says false, and composer.M() runs only when both allow skipping.
    if ((dirty and 3) != 2 || !composer.y()) {
        val saveableStateHolder = android.support.v4.media.session.a_2.O(composer)
        val dialogBackStack: Y0_2<*> = Q.d_2.u(dialogNavigator.b().e, composer)
        val backStack = dialogBackStack.value as List<*>
        // When the value from Q0_2.a is true, every entry counts as visible without the lifecycle
        // check.
        val inspectionMode = composer.k(Q0_2.a) as Boolean
        val backStackChanged = composer.f(backStack)
        var visibleEntries = composer.H()
        val empty = Q.k_2.a
        // The visible list is recreated only when the back-stack list changes or on the first
        // pass. Entries below STARTED at that moment are left out until their observers add them.
        if (backStackChanged || visibleEntries == empty) {
            val entries = a0.p_2()
            visibleEntries = entries
            val startedEntries = ArrayList<Any?>()
            for (element in backStack) {
                val entry = element as M1.n_2
                // An entry is kept when its lifecycle passes the check against STARTED. A created
                // but not started entry is left out.
                if (if (inspectionMode) true else entry.v.c.a(androidx.lifecycle.o.STARTED)) {
                    startedEntries.add(element)
                }
            }
            entries.addAll(startedEntries)
            composer.c0(visibleEntries)
        }
        val visibleDialogs = visibleEntries as a0.p_2
        // The back stack is read from the state value again here, which lets populateVisibleList
        // add or remove each entry's observer for the current list.
        populateVisibleList(visibleDialogs, dialogBackStack.value as List<*>, composer, 0)
        val transitionInProgress = Q.d_2.u(dialogNavigator.b().f, composer)
        var dialogsToDispose = composer.H()
        // The disposed list is created once and shared by every dialog's content lambda and by the
        // effect below.
        if (dialogsToDispose == empty) {
            dialogsToDispose = a0.p_2()
            composer.c0(dialogsToDispose)
        }
        val disposedDialogs = dialogsToDispose as a0.p_2
        composer.S(1361037007)
        val iterator = visibleDialogs.listIterator()
        while (iterator.hasNext()) {
            val backStackEntry = iterator.next() as M1.n_2
            val destination = backStackEntry.e as N1.o
            // A dismiss handler is rebuilt when the navigator's group reports true (value 4) or
            // when composer.h reports the entry as new, so each entry gets a handler bound to
            // itself.
            val dismissChanged = ((dirty and 0xe) == 4) or composer.h(backStackEntry)
            var dismissHandler = composer.H()
            if (dismissChanged || dismissHandler == empty) {
                dismissHandler = A0.Q_2(13, dialogNavigator, backStackEntry)
                composer.c0(dismissHandler)
            }
            // I3.b_2.M receives the dismiss handler, the destination's x field and a content
            // lambda capturing the entry, navigator, saveable state holder and disposed list.
            I3.b_2.M(
                dismissHandler as Function0<Unit>,
                destination.x,
                Y.b_2.b(1129586364, N1.l_2(backStackEntry, dialogNavigator, saveableStateHolder, disposedDialogs, destination), composer),
                composer,
                384
            )
        }
        composer.p(false)
        val transitioningEntries = transitionInProgress.value as Set<*>
        // The effect object is rebuilt when the transition state or the navigator changes. Q.d_2.g
        // receives the transitioning set and the disposed list as its keys.
        val disposeChanged = composer.f(transitionInProgress) or ((dirty and 0xe) == 4)
        var disposeEffect = composer.H()
        if (disposeChanged || disposeEffect == empty) {
            disposeEffect = N1.m_2(transitionInProgress, dialogNavigator, disposedDialogs, null)
            composer.c0(disposeEffect)
        }
        Q.d_2.g(transitioningEntries, disposedDialogs, disposeEffect as Function2<Any?, Any?, Any?>, composer)
    } else {
        composer.M()
    }
    composer.r()?.d = A.k_2(changed, 7, dialogNavigator)
}

/**
 * Places popup content through a positioner built from the alignment and the position provider,
 * rebuilt when either changes.
 */
fun handlePopup(positionProvider: L.l_2, alignment: c0.c_2, content: Y.a_2, composer: Q.o, changed: Int) {
    composer.U(476043083)
    // Bit 8 of changed selects composer.h over composer.f for the provider. The same bit is
    // checked again below so that the provider test uses the same comparison.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(positionProvider) else composer.h(positionProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(alignment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.M()
    } else {
        // The positioner is rebuilt when the alignment group is high (32), the provider group is
        // high (4), or bit 8 is set and composer.f still reports the provider as changed.
        val providerChanged = ((dirty and 0x70) == 32) or
            ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.f(positionProvider)))
        var popupPositioner = composer.H()
        if (providerChanged || popupPositioner == Q.k_2.a) {
            popupPositioner = L.k_2(alignment, positionProvider)
            composer.c0(popupPositioner)
        }
        // Shifting left by 3 moves content from group 2 to group 3, and 0x180 fixes group 2. The
        // fixed a1.v_2 flags are passed the same way on every call.
        a1.i.a(
            popupPositioner as L.k_2,
            null,
            a1.v_2(false, true, true, 1, true, false),
            content,
            composer,
            ((dirty shl 3) and 0x1c00) or 0x180,
            2
        )
    }
    composer.r()?.d = B0.A0_2(positionProvider, alignment, content, changed, 5)
}

// Packs two ints into a long, the receiver in the high 32 bits.
fun Int.packIntPair(radiusX: Int): Long {
    // The low value is masked so that a negative radiusX does not sign-extend over the receiver:
    // 3.packIntPair(-1) gives 0x00000003FFFFFFFF, whose high word is still 3.
    return (radiusX.toLong() and 0xffffffff) or (this.toLong() shl 32)
}

/**
 * Draws one onboarding app row: a 60-unit icon box, the app name taking the remaining width, and a
 * checkbox showing model.selected. Both the row click and the checkbox change call the same
 * onClick, through separate handler objects.
 */
fun onboardingAppRow(model: OnboardingAppUiModel, onClick: () -> Unit, composer: Q.o, changed: Int) {
    composer.U(1462671703)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(model) else composer.h(model)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 32 else 16)
    }
    // Skips only when both groups are low (mask 0x13 equals 18) and composer.y() agrees.
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val empty = Q.k_2.a
        val defaultModifier = c0.l_2.d
        composer.S(1252722647)
        // onClick's group bits are taken once and used for both handlers, so a new onClick
        // rebuilds the row handler and the checkbox handler on the same pass.
        val onClickBits = dirty and 0x70
        val clickChanged = onClickBits == 32
        var clickHandler = composer.H()
        if (clickChanged || clickHandler == empty) {
            clickHandler = C6.c_2(onClick, 7)
            composer.c0(clickHandler)
        }
        val onRowClick = clickHandler as Function0<Unit>
        composer.p(false)
        // The click modifier wraps the whole row, so tapping the icon or the name also calls
        // onClick.
        val rowModifier = androidx.compose.foundation.c_2.c(defaultModifier, false, null, onRowClick, 7)
        val rowPolicy = z.a0_2.a(z.k_2.a, c0.b_2.x, composer, 0)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val materializedRow = c0.a_2.d(composer, rowModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        val setMeasurePolicy = A0.k_2.f
        Q.d_2.P(composer, rowPolicy, setMeasurePolicy)
        val setLocals = A0.k_2.e
        Q.d_2.P(composer, rowLocals, setLocals)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != rowKey) {
            com.google.android.gms.internal.measurement.E0_2.s(rowKey, composer, rowKey, setCompositeKeyHash)
        }
        val setModifier = A0.k_2.d
        Q.d_2.P(composer, materializedRow, setModifier)
        val rowScope = z.c0_2.a
        // The icon's box is a fixed 60 units and does not come from the theme dimens.
        val iconModifier = androidx.compose.foundation.layout.c_2.k(defaultModifier, 60f)
        val iconPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
        val iconKey = composer.P
        val iconLocals = composer.m()
        val materializedIcon = c0.a_2.d(composer, iconModifier)
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, iconPolicy, setMeasurePolicy)
        Q.d_2.P(composer, iconLocals, setLocals)
        if (composer.O || composer.H() != iconKey) {
            com.google.android.gms.internal.measurement.E0_2.s(iconKey, composer, iconKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materializedIcon, setModifier)
        // The icon draws model.iconModel with IconCategory.OTHER as a fixed value.
        H3.a_2.a(model.iconModel, IconCategory.OTHER, null, composer, 454)
        composer.p(true)
        O4.a_2.d(0, composer)
        // The label gets weight 1.0 in the row scope, so it takes the space left between the icon
        // and the checkbox.
        val labelModifier = z.c0_2.b(rowScope, VerticalAlignElement(), 1.0f)
        val labelStyle = LauncherTypography.typography.h
        val labelColor = LauncherTheme.colors(composer).textPrimary
        a2_2.b(
            model.appName, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            labelStyle, composer, 0, 0, 65528
        )
        O4.a_2.i(0.0f, composer, 0, 1)
        val checkboxModifier = VerticalAlignElement()
        val uncheckedBorderColor = j0.J_2.e(4288585374L)
        composer.S(-1594119530)
        // The checkbox handler is wrapped by H6.a_2, which takes onClick and selector 1, while the
        // row handler is wrapped by C6.c_2 with selector 7.
        val checkChanged = onClickBits == 32
        var checkHandler = composer.H()
        if (checkChanged || checkHandler == empty) {
            checkHandler = H6.a_2(onClick, 1)
            composer.c0(checkHandler)
        }
        val onCheckedChange = checkHandler as Function1<Any?, Unit>
        composer.p(false)
        // 24576 fixes the unchecked-border group of themedCheckbox and leaves bit 0 clear, so
        // themedCheckbox takes its default branch. That branch sets enabled to true and the box
        // and checkmark colors to the theme accent colors, replacing the false and 0L given here.
        // Only the border color, checked state and handler come from this call.
        themedCheckbox(checkboxModifier, false, model.selected, 0L, uncheckedBorderColor, 0L, onCheckedChange, composer, 24576)
        composer.p(true)
    }
    composer.r()?.d = A7.b_2(changed, 5, model, onClick)
}

/**
 * Lays out the onboarding apps screen as a column: a padded header with title and subtitle, then a
 * scrolling list with one onboardingAppRow per app, each followed by a spacer, and a bottom spacer
 * eight grid units tall. Each row's click handler sends that app to onUiEvent through C6.g_2.
 */
fun onboardingAppsContent(state: OnboardingAppsViewState, onUiEvent: (Any?) -> Unit, composer: Q.o, changed: Int) {
    composer.U(-1475722794)
    val dirtyState = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyState or (if (composer.h(onUiEvent)) 32 else 16) else dirtyState
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val empty = Q.k_2.a
        val defaultModifier = c0.l_2.d
        // The root column fills the available size; the header and list sit inside it in order.
        val rootModifier = androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f)
        val verticalArrangement = z.k_2.c
        val startAlignment = c0.b_2.A
        val rootPolicy = z.v_2.a(verticalArrangement, startAlignment, composer, 0)
        val rootKey = composer.P
        val rootLocals = composer.m()
        val materializedRoot = c0.a_2.d(composer, rootModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        val setMeasurePolicy = A0.k_2.f
        Q.d_2.P(composer, rootPolicy, setMeasurePolicy)
        val setLocals = A0.k_2.e
        Q.d_2.P(composer, rootLocals, setLocals)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != rootKey) {
            com.google.android.gms.internal.measurement.E0_2.s(rootKey, composer, rootKey, setCompositeKeyHash)
        }
        val setModifier = A0.k_2.d
        Q.d_2.P(composer, materializedRoot, setModifier)
        // The header gets horizontal padding from screenPaddingHorizontal, and its column uses
        // c0.b_2.B for alignment where the root uses c0.b_2.A.
        val headerModifier = androidx.compose.foundation.layout.b_2.l(
            LauncherTheme.dimens(composer).screenPaddingHorizontal, 0.0f, 2, defaultModifier
        )
        val headerPolicy = z.v_2.a(verticalArrangement, c0.b_2.B, composer, 48)
        val headerKey = composer.P
        val headerLocals = composer.m()
        val materializedHeader = c0.a_2.d(composer, headerModifier)
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, headerPolicy, setMeasurePolicy)
        Q.d_2.P(composer, headerLocals, setLocals)
        if (composer.O || composer.H() != headerKey) {
            com.google.android.gms.internal.measurement.E0_2.s(headerKey, composer, headerKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materializedHeader, setModifier)
        O4.a_2.l(LauncherTheme.dimens(composer).headerTopSpacing, composer, 0, 0)
        // Title and subtitle come from fixed resource ids; the subtitle also receives U0.i(3) and
        // the typography j style.
        val title = android.support.v4.media.session.a_2.Q(2131755207, composer)
        val typography: g2_2 = LauncherTypography.typography
        val titleStyle = typography.b
        a2_2.b(
            title, null, LauncherTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composer, 0, 0, 65530
        )
        O4.a_2.f(0, composer)
        a2_2.b(
            android.support.v4.media.session.a_2.Q(2131755206, composer), null,
            LauncherTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, U0.i(3), 0L, 0, false, 0,
            0, null, typography.j, composer, 0, 0, 65018
        )
        O4.a_2.l(LauncherTheme.dimens(composer).paddingMedium, composer, 0, 0)
        composer.p(true)
        // The list column is given the scroll state from H3.a_2.E, so its rows can scroll while
        // the header stays in place.
        val listModifier = androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f)
        val scrollModifier = H3.a_2.L(
            androidx.compose.foundation.layout.b_2.l(LauncherTheme.dimens(composer).paddingSmall, 0.0f, 2, listModifier),
            H3.a_2.E(composer)
        )
        val listPolicy = z.v_2.a(verticalArrangement, startAlignment, composer, 0)
        val listKey = composer.P
        val listLocals = composer.m()
        val materializedList = c0.a_2.d(composer, scrollModifier)
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, listPolicy, setMeasurePolicy)
        Q.d_2.P(composer, listLocals, setLocals)
        if (composer.O || composer.H() != listKey) {
            com.google.android.gms.internal.measurement.E0_2.s(listKey, composer, listKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materializedList, setModifier)
        composer.S(702726450)
        // Each app gets its own composer.S group with a constant key, opened and closed inside the
        // loop.
        for (app in state.apps as List<OnboardingAppUiModel>) {
            composer.S(600786476)
            // A row's handler is rebuilt when onUiEvent's group is high (32) or composer.h reports
            // the app as changed, so each handler sends its own app.
            val appChanged = ((dirty and 0x70) == 32) or composer.h(app)
            var appClickHandler = composer.H()
            if (appChanged || appClickHandler == empty) {
                appClickHandler = C6.g_2(1, onUiEvent, app)
                composer.c0(appClickHandler)
            }
            val onAppClick = appClickHandler as Function0<Unit>
            composer.p(false)
            // Passing 8 sets bit 3 and leaves group 0 empty, so onboardingAppRow compares the
            // model through composer.h.
            onboardingAppRow(app, onAppClick, composer, 8)
            O4.a_2.l(0.0f, composer, 0, 1)
        }
        composer.p(false)
        // The bottom spacer is gridUnit times 8, so with a grid unit of 4 it is 32.
        O4.a_2.l(LauncherTheme.dimens(composer).gridUnit * 8, composer, 0, 0)
        composer.p(true)
        composer.p(true)
    }
    composer.r()?.d = A7.b_2(changed, 7, state, onUiEvent)
}

/**
 * Connects OnboardingAppsViewModel to onboardingAppsContent. It obtains the view model from the
 * store owner, passes in the callback and icon shape, starts the view model's work once per
 * instance and collects its state. It also registers an ON_RESUME handler and forwards UI events
 * to the view model's onUiEvent through a function reference.
 */
fun onboardingAppsScreen(iconShape: IconShape, onChange: (Any?) -> Unit, composer: Q.o, changed: Int) {
    composer.U(159546340)
    val dirty = if ((changed and 6) == 0) (if (composer.f(iconShape)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (composer.h(onChange)) 32 else 16) else dirty
    if ((dirtyAll and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        composer.T(1890788296)
        // Having no store owner is fatal here: the call throws IllegalStateException instead of
        // returning.
        val owner = J1.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = H3.b_2.A(owner, composer)
        composer.T(1729797275)
        // An owner that is an androidx.lifecycle.j_2 provides its own
        // defaultViewModelCreationExtras; any other owner uses I1.a_2.b.
        val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else I1.a_2.b
        val viewModelInstance = s3.d_2.O(OnboardingAppsViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = viewModelInstance as OnboardingAppsViewModel
        // These assignments run on every pass that is not skipped, not only the first.
        // viewModel.onChange always holds the newest lambda. The u8.y_2.t call runs once per
        // viewModel.
        viewModel.onAction = onChange
        // The state update holding the current icon shape is applied on each non-skipped pass, not
        // only when the shape changes.
        val updateShape = C7.a_2(5, iconShape)
        val stateHolder = viewModel.state
        stateHolder.updateState(updateShape)
        val viewModelChangedForLaunch = composer.h(viewModel)
        var launchedWork: Any? = composer.H()
        if (viewModelChangedForLaunch || launchedWork == Q.k_2.a) {
            // The job from u8.y_2.t is started on the view model's scope and cached, so a later
            // pass with the same view model starts nothing new.
            launchedWork = u8.y_2.t(androidx.lifecycle.L_2.i(viewModel), null, null, I6.c_2(viewModel, null), 3)
            composer.c0(launchedWork)
        }
        // stateHolder.r is collected as state; each new value reaches onboardingAppsContent on the
        // next pass.
        val viewState = Q.d_2.u(stateHolder.r as x8.P_2, composer).value as OnboardingAppsViewState
        val resumeEvent = androidx.lifecycle.n_2.ON_RESUME
        composer.S(-494915734)
        val viewModelChanged = composer.h(viewModel)
        var resumeHandler = composer.H()
        val empty = Q.k_2.a
        if (viewModelChanged || resumeHandler == empty) {
            resumeHandler = app.gallery.ui.LambdaDispatcher(9, viewModel)
            composer.c0(resumeHandler)
        }
        val onResume = resumeHandler as Function0<Unit>
        composer.p(false)
        s3.d_2.c(resumeEvent, null, onResume, composer, 6)
        composer.S(-494912294)
        val viewModelChangedForEvents = composer.h(viewModel)
        var uiEventHandler = composer.H()
        if (viewModelChangedForEvents || uiEventHandler == empty) {
            // The function reference names OnboardingAppsViewModel.onUiEvent by method name and
            // signature, and is rebuilt only for a new view model.
            uiEventHandler = B0.t_2(
                1, viewModel, OnboardingAppsViewModel::class.java, "onUiEvent",
                "onUiEvent(Lcom/example/launcher/feature/onboarding/screens/apps/event/OnboardingAppsUiEvent;)V",
                0, 4
            )
            composer.c0(uiEventHandler)
        }
        val onUiEvent = uiEventHandler as r8.f_2
        composer.p(false)
        onboardingAppsContent(viewState, onUiEvent as Function1<Any?, Unit>, composer, 0)
    }
    composer.r()?.d = A7.b_2(changed, 6, iconShape, onChange)
}

/**
 * Places a drop target that reports entering and leaving the page-scroll area to the callbacks for
 * pageIndex. The area fills its parent only while a drag is in progress and the page is not at an
 * edge; otherwise it has size zero and catches nothing.
 */
fun pageScrollDropTarget(
    isAtEdge: Boolean,
    isDragInProgress: Boolean,
    pageIndex: Int,
    shouldStartDragAndDrop: (Any?) -> Boolean,
    onEnteredPageScrollTarget: (Any?) -> Unit,
    onExitedPageScrollTarget: (Any?) -> Unit,
    onDragSessionEnded: () -> Unit,
    composer: Q.o,
    changed: Int
) {
    composer.U(321327324)
    var dirty = if ((changed and 6) == 0) (if (composer.g(isAtEdge)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isDragInProgress)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(pageIndex)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(shouldStartDragAndDrop)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onEnteredPageScrollTarget)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onExitedPageScrollTarget)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onDragSessionEnded)) 1048576 else 524288)
    }
    // Seven groups are checked: 0x92493 must give 599186, meaning all groups are low and bit 0 is
    // clear.
    if ((0x92493 and dirty) == 599186 && composer.y()) {
        composer.M()
    } else {
        val defaultModifier = c0.l_2.d
        // With isDragInProgress true and isAtEdge false the area fills its parent; any other
        // combination, such as a drag at the edge, gives a zero-size area.
        val targetModifier = if (isDragInProgress && !isAtEdge) {
            androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f)
        } else {
            androidx.compose.foundation.layout.c_2.k(defaultModifier, 0f)
        }
        composer.S(1202531898)
        // The target object is rebuilt only when pageIndex's group is high (256) or the slot holds
        // Q.k_2.a. New onEntered, onExited or onDragSessionEnded callbacks with the same pageIndex
        // do not replace the ones captured at the last rebuild.
        val indexChanged = (dirty and 0x380) == 256
        var target = composer.H()
        val empty = Q.k_2.a
        if (indexChanged || target == empty) {
            target = app.animation.transition.H_2(onExitedPageScrollTarget, pageIndex, onEnteredPageScrollTarget, onDragSessionEnded)
            composer.c0(target)
        }
        val dropTarget = target as app.animation.transition.H_2
        composer.p(false)
        composer.S(1202556612)
        // shouldStartDragAndDrop is group 3, high value 2048, and is wrapped by L6.a_2 with
        // selector 11.
        val shouldStartChanged = (dirty and 0x1c00) == 2048
        var shouldStartHandler = composer.H()
        if (shouldStartChanged || shouldStartHandler == empty) {
            shouldStartHandler = L6.a_2(11, shouldStartDragAndDrop)
            composer.c0(shouldStartHandler)
        }
        val shouldStart = shouldStartHandler as Function1<Any?, Boolean>
        composer.p(false)
        // The drop-target modifier joins the area modifier, the start predicate and the target,
        // and z.o.a lays it out as an empty box.
        z.o.a(androidx.compose.foundation.draganddrop.a_2.b(targetModifier, shouldStart, dropTarget), composer, 0)
    }
    composer.r()?.d = app.animation.transition.ToggleLambda(
        isAtEdge, isDragInProgress, pageIndex, shouldStartDragAndDrop, onEnteredPageScrollTarget,
        onExitedPageScrollTarget, onDragSessionEnded, changed
    )
}

/**
 * Lays out a horizontal pager. Orientation is fixed to Horizontal and vertical alignment to
 * c0.b_2.B, and both still take part in the change checks. It builds an item provider from the
 * latest content and key lambdas, a measure policy from the layout inputs, and semantics, fling,
 * bring-into-view and beyond-bounds helpers tied to the state. It then chains them into one
 * modifier for H3.a_2.h. Each helper is cached and rebuilt only when one of its own inputs
 * changes.
 */
fun horizontalPager(
    modifier: c0.o,
    state: D.e_2,
    contentPadding: app.measure.Q_2,
    reverseLayout: Boolean,
    flingBehavior: x.j_2,
    userScrollEnabled: Boolean,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    pageSize: D.o,
    pageNestedScrollConnection: t0.a_2,
    key: ((Any?) -> Any?)?,
    horizontalAlignment: c0.f_2,
    snapPosition: x.q_2,
    pageContent: Y.a_2,
    composer: Q.o,
    changed: Int,
    changed1: Int
) {
    // The fixed orientation and alignment are compared like arguments, so their groups take part
    // in the skip test and in the rebuild tests below.
    val orientation = w.D0_2.Horizontal
    val verticalAlignment = c0.b_2.B
    composer.U(538371694)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(reverseLayout)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(orientation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.d(beyondViewportPageCount)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.c(pageSpacing)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.f(pageSize)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(pageNestedScrollConnection)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(key)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.f(verticalAlignment)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.f(horizontalAlignment)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.f(snapPosition)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.h(pageContent)) 131072 else 65536)
    }
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.y()) {
        composer.M()
    } else {
        // A negative count is rejected before anything is cached: -1 throws
        // IllegalArgumentException, and 0 is accepted.
        if (beyondViewportPageCount < 0) {
            val message = com.google.android.gms.internal.measurement.E0_2.n(
                beyondViewportPageCount,
                "beyondViewportPageCount should be greater than or equal to 0, you selected "
            )
            throw IllegalArgumentException(message.toString())
        }
        val stateBits = dirty and 0x70
        val stateChanged = stateBits == 32
        var pageCountHolder = composer.H()
        val empty = Q.k_2.a
        // Both page-count lambdas read from state through D.g_2, with selector 1 here and 0 below.
        // They are rebuilt only when state's group is high (32).
        if (stateChanged || pageCountHolder == empty) {
            pageCountHolder = D.g_2(state, 1)
            composer.c0(pageCountHolder)
        }
        val pageCount = pageCountHolder as Function0<Any?>
        val shiftedDirty = dirty shr 3
        val stateFlags = shiftedDirty and 0xe
        val shiftedDirty1 = dirty1 shr 12
        // stateFlags holds state's group moved into group 0. pageContent's group moves from 5 to 1
        // and key's group from 1 to 2, giving the provider test its own layout.
        val providerFlags = stateFlags or (shiftedDirty1 and 0x70) or ((dirty1 shl 3) and 0x380)
        val latestContent = Q.d_2.N(pageContent, composer)
        val latestKey = Q.d_2.N(key, composer)
        // The provider is rebuilt when state changes or when Q.d_2.N gives a new latest content, a
        // new latest key or a new page-count lambda.
        val providerChanged = ((((providerFlags and 0xe) xor 6) > 4 && composer.f(state)) || (providerFlags and 6) == 4) or
            composer.f(latestContent) or composer.f(latestKey) or composer.f(pageCount)
        var itemProviderHolder = composer.H()
        if (providerChanged || itemProviderHolder == empty) {
            Q.d_2.L()
            val policy = Q.U_2.r
            val intervalContent = Q.d_2.A(policy, A.p_2(latestContent, latestKey, pageCount, 4))
            Q.d_2.L()
            val itemProviderState = Q.d_2.A(policy, A0.Q_2(6, intervalContent, state))
            itemProviderHolder = A.n_2(0, itemProviderState, Y0_2::class.java, "value", "getValue()Ljava/lang/Object;", 2)
            composer.c0(itemProviderHolder)
        }
        val itemProvider = itemProviderHolder as r8.p_2
        // The coroutine scope is created on the first pass and held by Q.y_2; no later pass
        // replaces it.
        var coroutineScopeHolder = composer.H()
        if (coroutineScopeHolder == empty) {
            val scope = Q.d_2.x(EmptyCoroutineContext, composer)
            val holder = Q.y_2(scope)
            composer.c0(holder)
            coroutineScopeHolder = holder
        }
        val coroutineScope = (coroutineScopeHolder as Q.y_2).d
        var currentPageCountHolder = composer.H()
        if (stateChanged || currentPageCountHolder == empty) {
            currentPageCountHolder = D.g_2(state, 0)
            composer.c0(currentPageCountHolder)
        }
        val currentPageCount = currentPageCountHolder as Function0<Any?>
        val reverseBits = dirty and 0x1c00
        val shiftedDirty6 = dirty shr 6
        val shiftedDirty1By18 = dirty1 shl 18
        // The flags are packed so that state, padding, reverseLayout and orientation stay in
        // groups 1 to 4. beyondViewportPageCount, pageSpacing and pageSize move to groups 5 to 7,
        // and the two alignments move to groups 8 and 9.
        val policyFlags = (0xfff0 and dirty) or (shiftedDirty6 and 0x70000) or (shiftedDirty6 and 0x380000) or
            (shiftedDirty6 and 0x1c00000) or (shiftedDirty1By18 and 0xe000000) or (shiftedDirty1By18 and 0x70000000)
        // Each term first reads a group. For state's group, value 0 xor 0x30 gives 48, which is
        // above 32, so composer.f is asked. Value 16 gives 32, which is not above 32 and is not 32
        // after masking, so the term is false. Value 32 gives 16 but matches the direct equality,
        // so the term is true. Value 48 gives 0, so the term is false. A group that was never set
        // therefore falls back to asking the composer.
        val layoutInputsChanged =
            ((((policyFlags and 0x70) xor 0x30) > 32 && composer.f(state)) || (policyFlags and 0x30) == 32) or
                ((((policyFlags and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) || (policyFlags and 0x180) == 256) or
                ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.g(reverseLayout)) || (policyFlags and 0xc00) == 2048) or
                ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.f(orientation)) || (policyFlags and 0x6000) == 16384)
        val alignmentInputsChanged =
            ((((0xe000000 and policyFlags) xor 0x6000000) > 67108864 && composer.f(verticalAlignment)) ||
                (policyFlags and 0x6000000) == 67108864) or layoutInputsChanged or
                ((((0x70000000 and policyFlags) xor 0x30000000) > 536870912 && composer.f(horizontalAlignment)) ||
                    (policyFlags and 0x30000000) == 536870912) or
                ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.c(pageSpacing)) ||
                    (policyFlags and 0x180000) == 1048576)
        val sizeInputsChanged =
            ((((0x1c00000 and policyFlags) xor 0xc00000) > 8388608 && composer.f(pageSize)) ||
                (policyFlags and 0xc00000) == 8388608) or alignmentInputsChanged or
                ((((shiftedDirty1 and 0xe) xor 6) > 4 && composer.f(snapPosition)) || (shiftedDirty1 and 6) == 4) or
                composer.f(currentPageCount)
        val beyondCountChanged: Boolean
        // The same test is written inverted. beyondCountChanged is true when the group is high
        // (131072), or when it is unset and composer.d reports the count changed.
        if (((((policyFlags and 0x70000) xor 0x30000) <= 131072 || !composer.d(beyondViewportPageCount)) &&
                (policyFlags and 0x30000) != 131072)
        ) {
            beyondCountChanged = false
        } else {
            beyondCountChanged = true
        }
        // The measure policy also depends on the coroutine scope and the current-page-count
        // lambda, so a new instance of either rebuilds it even when layout inputs are unchanged.
        val measureChanged = sizeInputsChanged or beyondCountChanged or composer.f(coroutineScope)
        var measurePolicyHolder = composer.H()
        if (measureChanged || measurePolicyHolder == empty) {
            measurePolicyHolder = D.C_2(
                state, contentPadding, reverseLayout, pageSpacing, pageSize, itemProvider, currentPageCount,
                horizontalAlignment, beyondViewportPageCount, snapPosition, coroutineScope
            )
            composer.c0(measurePolicyHolder)
        }
        val measurePolicy = measurePolicyHolder as Function2<Any?, Any?, Any?>
        // composer.g(false) is asked on every pass, so its answer is part of the rebuild test even
        // though its argument never changes.
        val semanticsChanged = ((((stateFlags xor 6) > 4) && composer.f(state)) || (shiftedDirty and 6) == 4) or
            composer.g(false)
        var semanticsHolder = composer.H()
        if (semanticsChanged || semanticsHolder == empty) {
            semanticsHolder = D.k_2(state, false)
            composer.c0(semanticsHolder)
        }
        val semanticState = semanticsHolder as C.N_2
        // The fling wrapper is rebuilt when state's group is high or flingBehavior's group 5 is
        // high (131072).
        val flingChanged = (stateBits == 32) or ((dirty and 0x70000) == 131072)
        var flingHolder = composer.H()
        if (flingChanged || flingHolder == empty) {
            flingHolder = D.T_2(flingBehavior, state)
            composer.c0(flingHolder)
        }
        val pagerFling = flingHolder as D.T_2
        val bringIntoViewSpec = composer.k(w.C_2.a) as w.A_2
        // The spec from composer.k(w.C_2.a) is compared on each pass, so a different spec rebuilds
        // the bring-into-view helper.
        val bringIntoViewChanged = (stateBits == 32) or composer.f(bringIntoViewSpec)
        var bringIntoViewHolder = composer.H()
        if (bringIntoViewChanged || bringIntoViewHolder == empty) {
            bringIntoViewHolder = D.q_2(state, bringIntoViewSpec)
            composer.c0(bringIntoViewHolder)
        }
        val pagerBringIntoView = bringIntoViewHolder as D.q_2
        // state.z and state.x are chained onto the caller's modifier before the lazy-layout
        // semantics from c_2.a.
        val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.n(state.z).n(state.x), itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout
        )
        val emptyModifier = c0.l_2.d
        // Scroll semantics from H0.l_2.a are added only when userScrollEnabled is true. With
        // scrolling off the chain gets the empty modifier in their place.
        val scrollModifier = if (userScrollEnabled) {
            layoutModifier.n(H0.l_2.a(emptyModifier, false, D.v_2(false, state, coroutineScope)))
        } else {
            layoutModifier.n(emptyModifier)
        }
        // beyondFlags puts state's group in group 0 and beyondViewportPageCount's group in group
        // 1, so the beyond-bounds state is rebuilt when either changes.
        val beyondFlags = stateFlags or ((dirty shr 18) and 0x70)
        val beyondStateChanged =
            ((((beyondFlags and 0xe) xor 6) > 4 && composer.f(state)) || (beyondFlags and 6) == 4) or
                !((((beyondFlags and 0x70) xor 0x30) <= 32 || !composer.d(beyondViewportPageCount)) &&
                    (beyondFlags and 0x30) != 32)
        var beyondBoundsHolder = composer.H()
        if (beyondStateChanged || beyondBoundsHolder == empty) {
            beyondBoundsHolder = D.p_2(state, beyondViewportPageCount)
            composer.c0(beyondBoundsHolder)
        }
        val beyondBoundsState = beyondBoundsHolder as D.p_2
        val layoutDirection = composer.k(B0.B0_2.l) as W0.k_2
        // Modifiers are applied from inside out: beyond-bounds layout, then H3.b_2.K with fling
        // and bring-into-view, then u0.A_2.a with state, then the nested-scroll connection.
        // H3.a_2.h lays the result out with the item provider, state.v and the measure policy.
        H3.a_2.h(
            itemProvider,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                H3.b_2.K(
                    a.a_2.I(
                        scrollModifier, beyondBoundsState, state.w_3, reverseLayout, layoutDirection, orientation,
                        userScrollEnabled, composer,
                        0x200 or reverseBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)
                    ),
                    state, orientation, userScrollEnabled, reverseLayout, pagerFling, state.q, pagerBringIntoView,
                    composer, 0
                ).n(u0.A_2.a(emptyModifier, state, D.j_2(state, null))),
                pageNestedScrollConnection,
                null
            ),
            state.v,
            measurePolicy,
            composer,
            0
        )
    }
    composer.r()?.d = D.f_2(
        modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, beyondViewportPageCount,
        pageSpacing, pageSize, pageNestedScrollConnection, key, horizontalAlignment, snapPosition, pageContent,
        changed, changed1
    )
}

/**
 * Registers one lifecycle observer per back-stack entry. Each observer, built by D.v_2, gets the
 * entry, the shared visible list and the inspection flag, so the visible list can follow lifecycle
 * changes without a new back-stack value.
 */
fun populateVisibleList(visibleEntries: a0.p_2, backStack: Collection<*>, composer: Q.o, changed: Int) {
    composer.U(1537894851)
    val dirty = if ((changed and 6) == 0) (if (composer.h(visibleEntries)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (composer.h(backStack)) 32 else 16) else dirty
    if ((dirtyAll and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val inspectionMode = composer.k(Q0_2.a) as Boolean
        // The back stack is cast to entries, and each entry's lifecycle is passed to Q.d_2.d as
        // the key for its observer.
        for (entry in backStack as Collection<M1.n_2>) {
            val lifecycle = entry.v
            // An observer is rebuilt when the inspection flag, the visible list or that entry
            // changes, so adding an entry never reuses another entry's observer.
            val observerChanged = composer.g(inspectionMode) or composer.h(visibleEntries) or composer.h(entry)
            var observer = composer.H()
            if (observerChanged || observer == Q.k_2.a) {
                observer = D.v_2(entry, visibleEntries, inspectionMode)
                composer.c0(observer)
            }
            Q.d_2.d(lifecycle, observer as Function1<Any?, Any?>, composer)
        }
    }
    composer.r()?.d = B0.c0_2(changed, 6, visibleEntries, backStack)
}

/**
 * Draws a search result inside the receiver scope as a clickable item padded by paddingSmall,
 * whose content lambda captures the item.
 */
fun z.y_2.searchResultItem(item: SearchGossipItem, onClick: () -> Unit, composer: Q.o, changed: Int) {
    composer.U(255546968)
    // Group 0 belongs to the receiver and is not filled here: item takes group 1 (32 or 16) and
    // onClick group 2 (256 or 128).
    var dirty = if ((changed and 0x30) == 0) (if (composer.h(item)) 32 else 16) or changed else changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 256 else 128)
    }
    // 0x91 checks bit 0 and the low bits of groups 1 and 2, giving 144 when both are low; the
    // receiver's group is not part of the test.
    if ((dirty and 0x91) == 144 && composer.y()) {
        composer.M()
    } else {
        // Shifting right by 6 moves onClick from group 2 to group 0, matching its first position
        // in s0.c_2.i; 0x180 fixes the content group.
        s0.c_2.i(
            onClick,
            androidx.compose.foundation.layout.b_2.j(c0.l_2.d, LauncherTheme.dimens(composer).paddingSmall),
            Y.b_2.b(1076940137, C6.n_2(1, item), composer),
            composer,
            ((dirty shr 6) and 0xe) or 0x180
        )
    }
    composer.r()?.d = C6.h_2(this, item, onClick, changed, 4)
}

/**
 * Shows the external search section from SearchGossipViewModel. A keyed effect runs whenever
 * searchText changes, and the section is drawn only while the view state is visible. Its click
 * handler first calls onUserInteraction and then onExternalSearchClicked through b7.b_2, and each
 * item becomes a content lambda bound to the item, the interaction callback and the view model.
 */
fun externalSearchSection(
    searchText: String,
    onUserInteraction: () -> Unit,
    onExternalSearchClicked: () -> Unit,
    composer: Q.o,
    changed: Int
) {
    composer.U(386474127)
    var dirty = if ((changed and 6) == 0) (if (composer.f(searchText)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onUserInteraction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onExternalSearchClicked)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.M()
    } else {
        composer.T(1890788296)
        val owner = J1.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = H3.b_2.A(owner, composer)
        composer.T(1729797275)
        val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else I1.a_2.b
        val viewModelInstance = s3.d_2.O(SearchGossipViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = viewModelInstance as SearchGossipViewModel
        val viewState = Q.d_2.u(viewModel.state.r as x8.P_2, composer).value as SearchGossipViewState
        val resumeEvent = androidx.lifecycle.n_2.ON_RESUME
        composer.S(1531047766)
        val viewModelChanged = composer.h(viewModel)
        var resumeHandler = composer.H()
        val empty = Q.k_2.a
        if (viewModelChanged || resumeHandler == empty) {
            resumeHandler = app.gallery.ui.LambdaDispatcher(16, viewModel)
            composer.c0(resumeHandler)
        }
        val onResume = resumeHandler as Function0<Unit>
        composer.p(false)
        s3.d_2.c(resumeEvent, null, onResume, composer, 6)
        composer.S(1531049960)
        val viewModelChangedForSearch = composer.h(viewModel)
        // The search effect is rebuilt when searchText's group is high (4) or the view model
        // changes, so the effect always carries the latest text.
        val searchChanged = ((dirty and 0xe) == 4) or viewModelChangedForSearch
        var searchEffect = composer.H()
        if (searchChanged || searchEffect == empty) {
            searchEffect = b7.c_2(viewModel, searchText, null)
            composer.c0(searchEffect)
        }
        val onSearchTextChanged = searchEffect as Function2<Any?, Any?, Any?>
        composer.p(false)
        // The effect is keyed on searchText, so typing "ab" after "a" starts it again with "ab".
        Q.d_2.f(composer, searchText, onSearchTextChanged)
        // A hidden section still stores its capture lambda, with flag 0, and returns after the
        // effect and resume handler are set up, so the search keeps running while the section is
        // hidden.
        if (!viewState.isVisible) {
            composer.r()?.d = b7.a_2(searchText, onUserInteraction, onExternalSearchClicked, changed, 0)
            return
        }
        val title = android.support.v4.media.session.a_2.Q(2131755303, composer)
        composer.S(1531056515)
        // The click handler is rebuilt when either callback's group is high (32 or 256).
        val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var clickHandler = composer.H()
        if (clickChanged || clickHandler == empty) {
            clickHandler = b7.b_2(onUserInteraction, onExternalSearchClicked, 0)
            composer.c0(clickHandler)
        }
        val onClick = clickHandler as Function0<Unit>
        composer.p(false)
        composer.S(1531060350)
        val items = viewState.items as Iterable<SearchGossipItem>
        // Each item's content lambda is built with the same key, 367085408, and captures that
        // item, so the list has one lambda per item in the order given.
        val itemContents = items.map { item ->
            Y.b_2.b(367085408, Z6.f_2(item, onUserInteraction, viewModel, 2), composer)
        }
        composer.p(false)
        q3.a_2.e(title, onClick, itemContents, null, composer, 0, 8)
    }
    composer.r()?.d = b7.a_2(searchText, onUserInteraction, onExternalSearchClicked, changed, 1)
}

/**
 * Places a text selection handle. isStartHandle, the text direction and whether the handles have
 * crossed decide which side it points to; that side sets the popup alignment and feeds the
 * semantics and content. Without the caller's defaults taken, the touch target size is replaced by
 * a fixed value.
 */
fun selectionHandle(
    offsetProvider: L.l_2,
    isStartHandle: Boolean,
    direction: U0.h_2,
    handlesCrossed: Boolean,
    minTouchTargetSize: Long,
    modifier: c0.o,
    composer: Q.o,
    changed: Int
) {
    var touchTargetSize = minTouchTargetSize
    composer.U(-843755800)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isStartHandle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(direction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(handlesCrossed)) 2048 else 1024)
    }
    // The touch-target group is fixed at 0x2000, so minTouchTargetSize never takes part in the
    // skip test.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && composer.y()) {
        composer.M()
    } else {
        composer.O()
        val dirtyDefaults: Int
        // With bit 0 of changed set and composer.x() false, the given size is kept and
        // composer.M() is called. Otherwise the size is replaced by the fixed constant, so a
        // caller's value survives only on the first branch. Both branches clear group 4 in
        // dirtyDefaults.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.M()
            dirtyDefaults = dirty and 0xe000.inv()
        } else {
            dirtyDefaults = dirty and 0xe000.inv()
            touchTargetSize = 9205357640488583168L
        }
        composer.q()
        val rtl = U0.h_2.Rtl
        val ltr = U0.h_2.Ltr
        // A start handle points left in LTR text when not crossed, or in RTL text when crossed; an
        // end handle takes the opposite. For example, a start handle in LTR text with crossed
        // handles gives false and the c0.a_2.a alignment.
        val isLeft = if (isStartHandle) {
            direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
        } else {
            !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
        }
        val alignment = if (isLeft) c0.a_2.b else c0.a_2.a
        val providerBits = dirtyDefaults and 0xe
        // Semantics are rebuilt when isStartHandle's group is high, the provider changed (by the
        // group or by composer.h under bit 8), or composer.g reports isLeft as changed.
        val semanticsChanged = ((dirtyDefaults and 0x70) == 32) or
            (providerBits == 4 || ((dirtyDefaults and 8) != 0 && composer.h(offsetProvider))) or composer.g(isLeft)
        var semantics = composer.H()
        if (semanticsChanged || semantics == Q.k_2.a) {
            semantics = L.e_2(offsetProvider, isStartHandle, isLeft)
            composer.c0(semantics)
        }
        val handleModifier = H0.l_2.a(modifier, false, semantics as Function1<Any?, Unit>)
        val viewConfiguration = composer.k(B0.B0_2.q) as k1_2
        // Only the provider's group is passed down; 0x180 fixes the content group of handlePopup.
        handlePopup(
            offsetProvider,
            alignment,
            Y.b_2.b(280174801, L.c_2(viewConfiguration, touchTargetSize, isLeft, handleModifier, offsetProvider), composer),
            composer,
            providerBits or 0x180
        )
    }
    composer.r()?.d = L.d_2(offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, modifier, changed)
}

/**
 * Draws a selection handle icon in a box sized by L.B_2.a and L.B_2.b. Its drawing comes from L.i
 * with the visibility lambda and the side flag. Its parameters begin with changed, but the groups
 * still follow the modifier, iconVisible and isLeft order.
 */
fun selectionHandleIcon(changed: Int, composer: Q.o, modifier: c0.o, iconVisible: () -> Boolean, isLeft: Boolean) {
    composer.U(2111672474)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(iconVisible)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.g(isLeft)) 256 else 128) else dirty
    if ((dirtyAll and 0x93) == 146 && composer.y()) {
        composer.M()
    } else {
        // The size is fixed by L.B_2 and does not depend on isLeft; only the drawing changes with
        // the side.
        val sizedModifier = androidx.compose.foundation.layout.c_2.l(modifier, L.B_2.a, L.B_2.b)
        val drawHandle = L.i(iconVisible, isLeft)
        z.d_2.b(composer, c0.a_2.b(sizedModifier, B0.O0_2.a, drawHandle))
    }
    composer.r()?.d = L.f_2(iconVisible, modifier, isLeft, changed)
}

/**
 * Lays out the settings screen as a full-size column: a titled section with back button and items
 * takes weight 1.0, and a version label padded by paddingMedium sits below it.
 */
fun settingsContent(
    state: SettingsViewState,
    onItemClicked: (Any?) -> Unit,
    onBackClicked: () -> Unit,
    composer: Q.o,
    changed: Int
) {
    composer.U(2080189021)
    var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onItemClicked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onBackClicked)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.M()
    } else {
        val defaultModifier = c0.l_2.d
        val rootModifier = androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f)
        val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, rootModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, columnPolicy, A0.k_2.f)
        Q.d_2.P(composer, localMap, A0.k_2.e)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != compoundKey) {
            com.google.android.gms.internal.measurement.E0_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        val listModifier = z.y_2.c(defaultModifier, 1.0f)
        // Shifting right by 3 moves onBackClicked from group 2 to group 1, where s3.d_2.e takes
        // it; 0xc00 fixes the content group.
        s3.d_2.e(
            android.support.v4.media.session.a_2.Q(2131755092, composer),
            onBackClicked,
            listModifier,
            Y.b_2.b(-1142972811, C6.u_2(4, state, onItemClicked), composer),
            composer,
            ((dirty shr 3) and 0x70) or 0xc00,
            0
        )
        val bottomPadding = LauncherTheme.dimens(composer).paddingMedium
        val versionModifier = androidx.compose.foundation.layout.b_2.n(
            defaultModifier, LauncherTheme.dimens(composer).paddingMedium, 0.0f, 0.0f, bottomPadding, 6
        )
        val versionStyle = LauncherTypography.typography.o
        // The version label is a fixed literal string and is not read from the view state.
        a2_2.b(
            "v1.2.1.52", versionModifier, LauncherTheme.colors(composer).textSecondary, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 65528
        )
        composer.p(true)
    }
    composer.r()?.d = C6.h_2(state, onItemClicked, onBackClicked, changed, 7)
}

/**
 * Draws one settings row, a clickable full-width column with the item's title and summary text,
 * that sends the item to onItemClicked.
 */
fun settingsItem(
    item: SettingsViewModel.SettingsItemViewModel,
    onItemClicked: (Any?) -> Unit,
    composer: Q.o,
    changed: Int
) {
    composer.U(-1674066958)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(item) else composer.h(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onItemClicked)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val defaultModifier = c0.l_2.d
        composer.S(1688221037)
        // The click handler is rebuilt when onItemClicked's group is high (32), the item's group
        // is high (4), or bit 8 is set and composer.h reports the item changed.
        val handlerChanged = (dirty and 0x70) == 32
        val itemChanged = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.h(item))) or handlerChanged
        var clickHandler = composer.H()
        if (itemChanged || clickHandler == Q.k_2.a) {
            clickHandler = C6.g_2(10, onItemClicked, item)
            composer.c0(clickHandler)
        }
        val onClick = clickHandler as Function0<Unit>
        composer.p(false)
        val clickableModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.c_2.c(defaultModifier, false, null, onClick, 7), 1.0f
        )
        val verticalPadding = LauncherTheme.dimens(composer).paddingSmall
        val paddedModifier = androidx.compose.foundation.layout.b_2.k(
            clickableModifier, LauncherTheme.dimens(composer).paddingMedium, verticalPadding
        )
        val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, paddedModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, columnPolicy, A0.k_2.f)
        Q.d_2.P(composer, localMap, A0.k_2.e)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != compoundKey) {
            com.google.android.gms.internal.measurement.E0_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        // titleRes and summaryRes are resolved as string resources on each non-skipped pass, so
        // new resource ids take effect right away.
        val title = android.support.v4.media.session.a_2.Q(item.titleRes, composer)
        val typography: g2_2 = LauncherTypography.typography
        val titleStyle = typography.g
        a2_2.b(
            title, null, LauncherTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composer, 0, 0, 65530
        )
        O4.a_2.l(LauncherTheme.dimens(composer).textSpacing, composer, 0, 0)
        a2_2.b(
            android.support.v4.media.session.a_2.Q(item.summaryRes, composer), null,
            LauncherTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, typography.h, composer, 0, 0, 65530
        )
        composer.p(true)
    }
    composer.r()?.d = A7.b_2(changed, 14, item, onItemClicked)
}

/**
 * Connects SettingsViewModel to settingsContent. It collects the view state, registers an
 * ON_RESUME handler and passes references to onItemClicked and onBackClicked, each rebuilt only
 * for a new view model.
 */
fun settingsScreen(viewModel: SettingsViewModel, composer: Q.o, changed: Int) {
    composer.U(-1893133423)
    val dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
    // Only the view model's group takes part: 3 masks bit 0 and its low bit, and 2 means the group
    // is low and bit 0 is clear.
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        val viewState = Q.d_2.u(viewModel.state.r as x8.P_2, composer).value as SettingsViewState
        val resumeEvent = androidx.lifecycle.n_2.ON_RESUME
        composer.S(1513749107)
        val viewModelChanged = composer.h(viewModel)
        var resumeHandler = composer.H()
        val empty = Q.k_2.a
        if (viewModelChanged || resumeHandler == empty) {
            // The resume handler comes from C6.i with selector 24 and is bound to this view model.
            resumeHandler = C6.i(24, viewModel)
            composer.c0(resumeHandler)
        }
        val onResume = resumeHandler as Function0<Unit>
        composer.p(false)
        s3.d_2.c(resumeEvent, null, onResume, composer, 6)
        composer.S(1513751975)
        val viewModelChangedForItems = composer.h(viewModel)
        var itemClickHandler = composer.H()
        if (viewModelChangedForItems || itemClickHandler == empty) {
            // The reference names SettingsViewModel.onItemClicked by method name and signature; it
            // is stored before being used.
            val reference = B0.t_2(
                1, viewModel, SettingsViewModel::class.java, "onItemClicked",
                "onItemClicked(Lcom/example/launcher/feature/settings/SettingsViewModel\$SettingsItemViewModel;)V",
                0, 15
            )
            composer.c0(reference)
            itemClickHandler = reference
        }
        val itemClickReference = itemClickHandler as r8.f_2
        composer.p(false)
        val onItemClicked = itemClickReference as Function1<Any?, Unit>
        composer.S(1513753063)
        val viewModelChangedForBack = composer.h(viewModel)
        var backHandler = composer.H()
        if (viewModelChangedForBack || backHandler == empty) {
            val reference = B0.r_2(0, viewModel, SettingsViewModel::class.java, "onBackClicked", "onBackClicked()V", 0, 14)
            composer.c0(reference)
            backHandler = reference
        }
        val backReference = backHandler as r8.f_2
        composer.p(false)
        // Both references are cast to plain function types and passed with changed 0, so
        // settingsContent compares them itself.
        settingsContent(viewState, onItemClicked, backReference as Function0<Unit>, composer, 0)
    }
    composer.r()?.d = H6.b_2(changed, 4, viewModel)
}

/**
 * Draws the wallpaper screen: a full-size box with the main content, a color picker that animates
 * in and out with isPickerVisible, and a loading indicator while isLoading. A keyed effect reports
 * the selected background color to onBackgroundColorChange whenever it changes.
 */
fun wallpaperContent(
    viewState: WallpaperViewState,
    onUiEvent: (Any?) -> Unit,
    onBackgroundColorChange: (Any?) -> Unit,
    composer: Q.o,
    changed: Int
) {
    composer.U(1357797336)
    var dirty = if ((changed and 6) == 0) (if (composer.h(viewState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onUiEvent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onBackgroundColorChange)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.y()) {
        composer.M()
    } else {
        val empty = Q.k_2.a
        val surfaceColor = LauncherTheme.colors(composer).surface
        val selectedColor = viewState.backgroundColor
        composer.S(1102157320)
        // The color effect is rebuilt when the callback's group is high (256) or composer.h
        // reports the view state changed.
        val colorChanged = ((dirty and 0x380) == 256) or composer.h(viewState)
        var colorEffect = composer.H()
        if (colorChanged || colorEffect == empty) {
            colorEffect = z6.m_2(viewState, onBackgroundColorChange, null)
            composer.c0(colorEffect)
        }
        val onColorChanged = colorEffect as Function2<Any?, Any?, Any?>
        composer.p(false)
        // The effect is keyed on backgroundColor, so a new view state with the same color does not
        // start it again.
        Q.d_2.f(composer, selectedColor, onColorChanged)
        val rootModifier = androidx.compose.foundation.layout.c_2.c(c0.l_2.d, 1.0f)
        val boxPolicy = z.o.e(c0.b_2.d, false)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, rootModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, boxPolicy, A0.k_2.f)
        Q.d_2.P(composer, localMap, A0.k_2.e)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != compoundKey) {
            com.google.android.gms.internal.measurement.E0_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        // The main content lambda captures the view state and onUiEvent and is given to
        // android.support.v4.media.session.a_2.f with flags 48.
        android.support.v4.media.session.a_2.f(
            null, Y.b_2.b(-1046930438, C6.m_2(5, viewState, onUiEvent), composer), composer, 48
        )
        val enterTransition = animation2.B_2.a(null, 3)
        val exitTransition = animation2.B_2.b(null, 3)
        val pickerContent = Y.b_2.b(
            -470227270, z6.o(viewState, onUiEvent, onBackgroundColorChange, surfaceColor), composer
        )
        // The picker's visibility follows viewState.isPickerVisible; its content lambda also
        // captures the surface color read at the top of this pass.
        androidx.compose.animation.a_2.b(
            viewState.isPickerVisible, null, enterTransition, exitTransition, null, pickerContent, composer, 200064, 18
        )
        // The loading indicator sits in its own group so that showing or hiding it does not shift
        // the groups that follow.
        composer.S(1482799118)
        if (viewState.isLoading) {
            a.a_2.k(null, composer, 0, 1)
        }
        composer.p(false)
        composer.p(true)
    }
    composer.r()?.d = C6.h_2(viewState, onUiEvent, onBackgroundColorChange, changed, 13)
}

/**
 * Connects WallpaperViewModel to wallpaperContent. It registers an ON_RESUME handler, collects the
 * view state and passes a reference to the view model's onUiEvent along with the background-color
 * callback.
 */
fun wallpaperScreen(
    wallpaperViewModel: WallpaperViewModel,
    onBackgroundColorChange: (Any?) -> Unit,
    composer: Q.o,
    changed: Int
) {
    composer.U(866636104)
    val dirty = if ((changed and 6) == 0) (if (composer.h(wallpaperViewModel)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (composer.h(onBackgroundColorChange)) 32 else 16) else dirty
    if ((dirtyAll and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val resumeEvent = androidx.lifecycle.n_2.ON_RESUME
        composer.S(191311908)
        val viewModelChanged = composer.h(wallpaperViewModel)
        var resumeHandler = composer.H()
        val empty = Q.k_2.a
        if (viewModelChanged || resumeHandler == empty) {
            resumeHandler = r6.s_2(14, wallpaperViewModel)
            composer.c0(resumeHandler)
        }
        val onResume = resumeHandler as Function0<Unit>
        composer.p(false)
        // The resume handler is registered before the state is collected, unlike the other
        // screens, and is rebuilt only for a new view model.
        s3.d_2.c(resumeEvent, null, onResume, composer, 6)
        val viewState = Q.d_2.u(wallpaperViewModel.state.r as x8.P_2, composer).value as WallpaperViewState
        composer.S(191317780)
        val viewModelChangedForEvents = composer.h(wallpaperViewModel)
        var uiEventHandler = composer.H()
        if (viewModelChangedForEvents || uiEventHandler == empty) {
            val reference = z6.p_2(
                1, wallpaperViewModel, WallpaperViewModel::class.java, "onUiEvent",
                "onUiEvent(Lcom/example/launcher/feature/home/screens/wallpaper/event/WallpaperUiEvent;)V", 0, 0
            )
            composer.c0(reference)
            uiEventHandler = reference
        }
        val uiEventReference = uiEventHandler as r8.f_2
        composer.p(false)
        // Shifting left by 3 moves onBackgroundColorChange from group 1 to group 2, where
        // wallpaperContent takes it; the view-state group is left 0 so the callee compares it.
        wallpaperContent(
            viewState, uiEventReference as Function1<Any?, Unit>, onBackgroundColorChange, composer,
            (dirtyAll shl 3) and 0x380
        )
    }
    composer.r()?.d = A7.b_2(changed, 22, wallpaperViewModel, onBackgroundColorChange)
}

/**
 * Draws a checkbox with its colors filled from theme defaults. On the default branch, enabled
 * becomes true and the checked box and checkmark colors become the theme accent and onAccent. Any
 * color still equal to 16L then falls back to the matching N.v0_2.m default, and the twelve colors
 * build N.O_2 for N.V_2.a.
 */
fun themedCheckbox(
    modifier: c0.o,
    enabled: Boolean,
    checked: Boolean,
    checkedColor: Long,
    uncheckedBorderColor: Long,
    checkmarkColor: Long,
    onCheckedChange: (Any?) -> Unit,
    composer: Q.o,
    changed: Int
) {
    var isEnabled = enabled
    var boxColor = checkedColor
    var markColor = checkmarkColor
    composer.U(-1490745378)
    // enabled's group is fixed at 0x30, so the enabled argument never takes part in the skip test.
    var dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // checkedColor's group (0x400) and checkmarkColor's group (0x10000) are fixed too; only
        // the modifier, checked, the border color and the handler are compared.
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.e(uncheckedBorderColor)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or 0x10000
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onCheckedChange)) 1048576 else 524288)
    }
    // Seven groups are checked: 0x92493 must give 599186, meaning all groups are low and bit 0 is
    // clear.
    if ((0x92493 and dirty) == 599186 && composer.y()) {
        composer.M()
    } else {
        composer.O()
        val dirtyDefaults: Int
        // With bit 0 set and composer.x() false, the passed values stay. Otherwise enabled and the
        // two accent colors are replaced. Both branches clear groups 3 and 5 (0x71c00) from
        // dirtyDefaults.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.M()
            dirtyDefaults = dirty and 0x71c00.inv()
        } else {
            boxColor = LauncherTheme.colors(composer).accent
            markColor = LauncherTheme.colors(composer).onAccent
            dirtyDefaults = dirty and 0x71c00.inv()
            isEnabled = true
        }
        composer.q()
        val transparentColor = j0.r_2.h
        // The defaults come from N.v0_2.m over the value from N.Y_2.a, so they change when that
        // value changes.
        val defaults = N.v0_2.m(composer.k(N.Y_2.a) as N.W_2)
        val unspecifiedColor = j0.r_2.g
        // 16L is the packed value of an unspecified color; such slots fall back to the theme defaults.
        val checkedCheckmark = if (markColor != 16L) markColor else defaults.a
        val uncheckedCheckmark = if (unspecifiedColor != 16L) unspecifiedColor else defaults.b
        val checkedBox = if (boxColor != 16L) boxColor else defaults.c
        val uncheckedBox = if (unspecifiedColor != 16L) unspecifiedColor else defaults.d
        val disabledCheckedBox = if (transparentColor != 16L) transparentColor else defaults.e
        val disabledUncheckedBox = if (unspecifiedColor == 16L) defaults.f else unspecifiedColor
        val disabledIndeterminateBox = if (transparentColor != 16L) transparentColor else defaults.g
        val checkedBorder = if (boxColor != 16L) boxColor else defaults.h
        val uncheckedBorder = if (uncheckedBorderColor != 16L) uncheckedBorderColor else defaults.i
        val disabledBorder = if (transparentColor != 16L) transparentColor else defaults.j
        val disabledUncheckedBorder = if (transparentColor != 16L) transparentColor else defaults.k
        val disabledIndeterminateBorder = if (transparentColor == 16L) defaults.l else transparentColor
        val colors = N.O_2(
            checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox,
            disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder,
            disabledUncheckedBorder, disabledIndeterminateBorder
        )
        val shiftedDirty = dirtyDefaults shl 6
        // The bits are moved into N.V_2.a's order: checked from group 2 to 0, onCheckedChange from
        // group 6 to 1, the modifier from group 0 to 2 and enabled from group 1 to 3.
        N.V_2.a(
            checked, onCheckedChange, modifier, isEnabled, colors, null, composer,
            ((dirtyDefaults shr 6) and 0xe) or ((dirtyDefaults shr 15) and 0x70) or (shiftedDirty and 0x380) or
                (shiftedDirty and 0x1c00)
        )
    }
    // The capture lambda gets isEnabled, boxColor and markColor after the defaults were applied,
    // not the original arguments.
    composer.r()?.d = app.apps2.V_2(modifier, isEnabled, checked, boxColor, uncheckedBorderColor, markColor, onCheckedChange, changed)
}

// Packs the float bits in the high 32 bits and the flag in the low ones.
fun packFloatFlag(first: Float, second: Boolean): Long {
    // The flag becomes 1 or 0 in the low word, under the float's raw bits from toBits in the high
    // word. packFloatFlag(x, true) differs from packFloatFlag(x, false) only in bit 0.
    val isSecond = if (second) 1L else 0L
    return (first.toBits().toLong() shl 32) or (isSecond and 0xffffffff)
}

/**
 * Cancels the receiver with a CancellationException built from the failure. A failure that already
 * is a CancellationException is passed on as it is. Any other failure, or null, is wrapped in a
 * new one whose cause is that failure.
 */
fun w8.s_2.cancelChannelConsumer(failure: Throwable?) {
    // initCause can run only once per Throwable; the new exception has no cause yet, so the call
    // succeeds, even with a null failure.
    val exception = failure as? CancellationException
        ?: CancellationException("Channel was consumed, consumer had failed").also {
            it.initCause(failure)
        }
    // The exception is handed to the receiver's a method whichever branch produced it.
    a(exception)
}

/**
 * Wraps a Throwable in Y7.p_2; throwOnFailure recognizes that wrapper and throws the same
 * Throwable again from its d field.
 */
fun Throwable.wrapException(): Y7.p_2 = Y7.p_2(this)

/**
 * Declares three operations for subclasses to implement: transforming an array of input filters,
 * and switching swiping and dragging on or off.
 */
abstract class CoroutineUtils {
    // Receives an InputFilter array and returns one.
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setSwipeEnabled(enabled: Boolean)

    abstract fun setDraggable(draggable: Boolean)
}
