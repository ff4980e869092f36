/*
 * Collects static helpers: lenient "%s" formatting, checks on alternating header names and values,
 * a preferences file path, filling a text style's unset fields, line spacing and key-event
 * mapping, bit tests on two floats packed into one Long, searches along a node chain, and the
 * onboarding screens. Every screen function has the same shape. It merges the caller's changed
 * bits with checks made through composer into dirty. It skips its body when each argument's field
 * holds its lower flag and composer.y() is true, otherwise emits nested containers. Finally it
 * stores a restart holder on composer.r(). OnboardingScreen picks the stage, and its permissions
 * stage runs PermissionsRoute, which feeds PermissionsScreen and its PermissionItemRow rows.
 */
package app.compose.util2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.LocaleList
import android.view.KeyEvent
import android.widget.TextView
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.E0_2
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import B0.B0_2
import B3.i0_2
import D.Q_2
import J0.C_2
import J0.D_2
import J0.E_2
import J0.K_2
import J0.t_2
import J0.u_2
import N.a2_2
import N.r0_2
import O2.v0_2
import O8.r_2
import W3.u0_2
import app.apps2.M_2
import app.compose.search.onboardingScreen
import app.core.flow.CallbackRouter
import app.lib.ActiveState
import app.onboarding.ui.DispatchAction
import app.onboarding.ui.OnboardingStage
import app.onboarding.ui.OnboardingStagesViewState
import app.onboarding.ui.OnboardingViewModel as OnboardingFlowViewModel
import app.ui.util.onboardingAppsScreen
import app.gallery.ui.ComposeRenderer
import app.gallery.ui.LambdaDispatch
import app.gallery.ui.LambdaDispatcher
import app.onboarding3.AppSelection
import app.onboarding3.OnboardingPermissionsViewState
import app.onboarding3.OnboardingViewModel as PermissionsViewModel
import app.weather.ReducerFunction
import x8.P_2
import x8.f0_2
import z.a0_2
import z.c0_2

/**
 * Instances only supply onResult and onError; all helpers live in the companion and keep no fields
 * of their own, so callers use them without an instance, and mergeTextStyle is the one helper that
 * writes into an outside cache.
 */
abstract class UiHelpers {
    companion object {
        const val NO_FLAGS: Int = 0

        /**
         * Replaces each "%s" in template, left to right, with the next argument's string form;
         * arguments left over once placeholders run out are appended in brackets, and placeholders
         * left over once arguments run out stay as literal "%s". Example: ("a %s b %s", 1) gives
         * "a 1 b %s", and ("x", 1, 2) gives "x [1, 2]". Only the exact two-char sequence "%s" is
         * recognised; any other percent sequence is copied unchanged.
         */
        fun formatTemplate(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in args.indices) {
                val arg = args[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    // A toString that throws does not abort formatting: the argument is logged at
                    // WARNING and replaced by "<ClassName@hexhash threw ExceptionClass>", built
                    // from the identity hash so the failing toString is not called a second time.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior - see Object.toString()
                        val objectToString = "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(
                                Level.WARNING,
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // The initial capacity allows about 16 chars per argument; the builder grows on its
            // own if the result is longer.
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // Only template is searched, never the appended argument text, so an argument that
                // itself contains "%s" is not expanded; the search restarts two chars past the
                // previous placeholder.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            // Copies whatever follows the last consumed placeholder, including any "%s" that had
            // no argument.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // i is still the index of the first unconsumed argument here, so the bracket list
                // starts exactly after the last substituted value and separates the rest with ",
                // ".
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Takes alternating names and values and returns r_2 over a trimmed copy: ("Accept", "
         * text/html ") stores ["Accept", "text/html"]. An odd count fails the require with
         * IllegalArgumentException before anything is copied. Each name and value is checked after
         * trimming, so surrounding whitespace never causes a rejection.
         */
        fun buildHeaders(vararg namesAndValues: String): r_2 {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            // Make a defensive copy and clean it up.
            @Suppress("UNCHECKED_CAST")
            val namesAndValues = namesAndValues.clone() as Array<String>
            // Every element, names and values alike, is trimmed; the null check guards arrays
            // whose slots are null despite the String type, which a Java caller can pass.
            for (i in namesAndValues.indices) {
                val name: String? = namesAndValues[i]
                require(name != null) { "Headers cannot be null" }
                namesAndValues[i] = name.trim()
            }

            // Reading i + 1 stays in range because the even-size require above holds; each pair is
            // validated name first, then value.
            for (i in namesAndValues.indices step 2) {
                val name = namesAndValues[i]
                val value = namesAndValues[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            // r_2 gets the cloned and trimmed array, so later writes to the caller's array do not
            // reach it.
            return r_2(namesAndValues)
        }

        /**
         * Resolves under applicationContext's filesDir, so any context of the same app gives the
         * same file for a name: "settings" becomes filesDir/datastore/settings.preferences_pb; the
         * directory is not created here.
         */
        fun getPreferencesDataStoreFile(context: Context, name: String): File =
            File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")

        /**
         * Returns a copy of style in which each span and paragraph field that is null, or equals a
         * marker tested below, is replaced by a fixed value, so the resulting K_2 has a value in
         * each of these fields. Text direction is the only field that depends on the direction
         * argument. spanStyle.o, paragraphStyle.e, paragraphStyle.f and style.c are passed through
         * unchanged.
         */
        fun mergeTextStyle(style: K_2, direction: W0.k_2): K_2 {
            val spanStyle = style.a
            val foreground = spanStyle.a
            // The D_2.d provider is invoked only when foreground equals U0.l_2.a; its result is
            // cast to U0.n_2, so a provider returning another type fails with ClassCastException.
            val resolvedForeground = if (foreground == U0.l_2.a) D_2.d.invoke() as U0.n_2 else foreground
            val fontSize = if (a.a_2.H(spanStyle.b)) E_2.a_3 else spanStyle.b
            val fontWeight = spanStyle.c ?: O0.z_2.t
            // Null font style and font synthesis fall back to raw values 0 and 1 before wrapping;
            // a null baseline shift falls back to 0.0f the same way.
            val fontStyle = O0.v_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = O0.w_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: O0.o.d
            val fontFeatureSettings = spanStyle.g ?: ""
            var letterSpacing = spanStyle.h
            // letterSpacing follows the same rule as fontSize: when a.a_2.H is true for the value,
            // a fixed E_2 value takes its place.
            if (a.a_2.H(letterSpacing)) {
                letterSpacing = E_2.b
            }
            val baselineShift = U0.a_2(spanStyle.i?.a ?: 0.0f)
            val geometricTransform = spanStyle.j ?: U0.o.c
            var localeList = spanStyle.k
            // The shared cache is consulted only when the style carries no locale list of its own.
            if (localeList == null) {
                // Cached locale list, rebuilt when the platform default changes
                val cache = Q0.c_2.a
                val platformLocales = LocaleList.getDefault()
                // Holding cache.i around the read, compare and both writes keeps cache.d and
                // cache.e in step, so one thread cannot store the list built for one default next
                // to another default as its key.
                synchronized(cache.i) {
                    localeList = cache.e as Q0.b_2?
                    if (localeList == null || platformLocales !== cache.d) {
                        val size = platformLocales.size()
                        val locales = ArrayList<Q0.a_2>(size)
                        // Locales keep the platform's order; an empty default list yields an empty
                        // Q0.b_2.
                        for (index in 0 until size) {
                            locales.add(Q0.a_2(platformLocales.get(index)))
                        }
                        localeList = Q0.b_2(locales)
                        cache.d = platformLocales
                        cache.e = localeList
                    }
                }
            }
            // A background equal to 16L is replaced by E_2.c; every other value passes through.
            val background = if (spanStyle.l == 16L) E_2.c else spanStyle.l
            val textDecoration = spanStyle.m ?: U0.j_2.b
            val shadow = spanStyle.n ?: j0.O_2.d
            val drawStyle = spanStyle.p ?: l0.g_2.a
            val resolvedSpanStyle = C_2(
                resolvedForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList,
                background, textDecoration, shadow, spanStyle.o, drawStyle,
            )

            val paragraphStyle = style.b
            // An alignment equal to Int.MIN_VALUE becomes 5; any other value is kept.
            val textAlign = if (U0.i.a(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a
            var textDirection = paragraphStyle.b
            // direction.ordinal picks the concrete value: for textDirection 3, ordinal 0 gives 4
            // and ordinal 1 gives 5; for Int.MIN_VALUE, ordinal 0 gives 1 and ordinal 1 gives 2.
            // Other textDirection values pass through untouched, and an ordinal above 1 in either
            // case throws NoWhenBranchMatchedException.
            if (U0.k_2.a(textDirection, 3)) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (U0.k_2.a(textDirection, Int.MIN_VALUE)) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val lineHeight = if (a.a_2.H(paragraphStyle.c)) u_2.a_3 else paragraphStyle.c
            val textIndent = paragraphStyle.d ?: U0.p_2.c
            // A lineBreak of 0 becomes U0.e_2.b, and on the next line a hyphens value of
            // Int.MIN_VALUE becomes 1.
            val lineBreak = if (paragraphStyle.g == 0) U0.e_2.b else paragraphStyle.g
            val hyphens = if (U0.d_2.a(paragraphStyle.h, Int.MIN_VALUE)) 1 else paragraphStyle.h
            val textMotion = paragraphStyle.i_2 ?: U0.q_2.c
            val resolvedParagraphStyle = t_2(
                textAlign, textDirection, lineHeight, textIndent, paragraphStyle.e, paragraphStyle.f,
                lineBreak, hyphens, textMotion,
            )
            // style.c is carried over as is; nothing in it is resolved here.
            return K_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
        }


        /**
         * Makes the line height equal lineHeight pixels by adding the gap between it and the
         * paint's font spacing as extra spacing, with a multiplier of 1. Example:
         * getFontMetricsInt(null) returns 19 and lineHeight is 24, so 5 is added; with lineHeight
         * 16 the extra is -3, which pulls lines closer.
         */
        fun setFontLineSpacing(
            view: TextView,
            lineHeight: Int,
        ) {
            // A negative lineHeight throws IllegalArgumentException without a message; zero is
            // accepted and gives a negative extra equal to minus the font spacing.
            if (lineHeight < 0) {
                throw IllegalArgumentException()
            }

            val fontMetrics = view.paint.getFontMetricsInt(null)

            // When lineHeight already equals the font spacing the view is left alone, so spacing
            // set on it earlier stays in effect.
            if (lineHeight != fontMetrics) {
                view.setLineSpacing(lineHeight - fontMetrics.toFloat(), 1.toFloat())
            }
        }

        /**
         * createNameKey, createLabelKey and createTitleKey have identical bodies, each building a
         * y1.e_2 from name; they differ only in their function name.
         */
        fun createNameKey(name: String): y1.e_2 = y1.e_2(name)

        /**
         * A null mode becomes -1 and yields null; otherwise the ordinal is looked up in the v7.b_2
         * switch table, and table values 1 to 4 pick v7.a_2.a, b, c and d in turn. An ordinal
         * whose table entry is any other value, such as 0, also yields null.
         */
        fun mapSortModeToIcon(mode: s5.e_2?): v0_2? =
            when (if (mode == null) -1 else v7.b_2.`$SwitchMap$s5$e_2`[mode.ordinal]) {
                1 -> v7.a_2.a
                2 -> v7.a_2.b
                3 -> v7.a_2.c
                4 -> v7.a_2.d
                else -> null
            }


        /**
         * Returns result unchanged when the request lists no transformations, or when the image is
         * not an f2.a_2 and the request flag read with t2.h_2.d is false. Otherwise it obtains a
         * Bitmap, either the one held by the f2.a_2 or a new one drawn from the image, before
         * going through the transformation list.
         */
        suspend fun applyBitmapTransformations(
            result: l2.a_2,
            request: t2.g_2,
            options: t2.m_2,
            listener: f2.f_2,
        ): l2.a_2 {

            val transformations = f2.n_2.e(request, t2.h_2.a_3) as List<*>
            if (transformations.isEmpty()) return result
            val image = result.a
            val isBitmap = image is f2.a_2
            // For images other than f2.a_2 this flag alone decides whether they are converted to a
            // bitmap at all.
            if (!isBitmap && !(f2.n_2.e(request, t2.h_2.d) as Boolean)) return result
            var bitmap: Bitmap? = null
            if (image is f2.a_2) {
                // A bitmap with a null config is checked as ARGB_8888; it is reused as is only
                // when that config is in y2.j_2.a, otherwise it is redrawn below like any other
                // image.
                val config = image.a.config ?: Bitmap.Config.ARGB_8888
                if (config in y2.j_2.a) {
                    bitmap = image.a
                }
            }
            if (bitmap == null) {
                // The image becomes a drawable via f2.n_2.b with the context's resources and is
                // drawn with the config read from options, options.b and options.c, and true as
                // the last argument only when options.d is INEXACT.
                val drawable = f2.n_2.b(image, options.a.resources)
                val config = f2.n_2.f(options, t2.i.b) as Bitmap.Config
                bitmap = H3.b_2.drawableToBitmap(
                    drawable,
                    config,
                    options.b,
                    options.c,
                    options.d == u2.d_2.INEXACT)
            }

            for (index in transformations.indices) {
                // No transformation type is left in this build: a non-null entry fails its cast, a null one the call.
                if (transformations[index] != null) throw ClassCastException()
                throw NullPointerException()
            }

            return l2.a_2(
                        f2.n_2.d(bitmap),
                        result.b, result.c, result.d)
        }

        /**
         * Maps index 0, 1 and 2 to 1, 2 and 3; any other index, for example -1 or 3, falls back to
         * 1, so index 0 and an out-of-range index give the same result.
         */
        fun indexToValue(index: Int): Int {
            for (mode in intArrayOf(1, 2, 3)) {
                if (mode - 1 == index) return mode
            }
            return 1
        }

        /**
         * Builds the painter from image with 0L and a size made from the bitmap's full width and
         * height, for example W8.l_2.f(120, 80) for a 120x80 bitmap, then writes filterQuality
         * into its w field after construction.
         */
        fun createBitmapPainter(
            image: j0.e_2,
            filterQuality: Int,
        ): n0.a_2 {
            val bitmap = image.a
            val size = W8.l_2.f(bitmap.width, bitmap.height)
            return n0.a_2(
                image,
                0L,
                size,
            ).also { painter ->
                painter.w = filterQuality
            }
        }

        /**
         * first's raw bits fill the high 32 bits and second's the low 32: 1.0f (0x3F800000) and
         * 2.0f (0x40000000) give 0x3F80000040000000. isPackedFinite, isSpecifiedSize and
         * isUnspecifiedSize test both halves of a Long packed this way.
         */
        @JvmStatic
        fun packFloatPair(
            first: Float,
            second: Float,
        ): Long =
            first.toRawBits().toLong().shl(32) or
                /**
                 * The mask is required because toLong sign-extends: -0.0f has raw bits 0x80000000,
                 * which widens to 0xFFFFFFFF80000000 and would overwrite the high half through or,
                 * while masking leaves 0x0000000080000000.
                 */
                second.toRawBits().toLong().and(0x00000000FFFFFFFFL)

        /**
         * Lays out a column with a title, a subtitle and spacers, then one PermissionItemRow per
         * entry of viewState.permissionStates in the map's order, each followed by a spacer, and a
         * fixed 68f spacer at the end. Each row's callback is a LambdaDispatch holding onChange
         * and its entry. An empty map leaves only the title, subtitle and spacers.
         */
        fun PermissionsScreen(
            viewState: OnboardingPermissionsViewState,
            onChange: (Any?) -> Unit,
            composer: Q.o,
            changed: Int) {

            composer.U(436450460)
            // Bits 1 to 2 of changed belong to viewState and bits 4 to 5 to onChange; when the
            // caller left a field at 0 it is filled with 4 or 32 if composer.h is true for that
            // argument, else 2 or 16. Example: changed 0 with both h calls false gives dirty2 = 2
            // + 16 = 18.
            val dirty = if ((changed and 6) == 0) (if (composer.h(viewState)) 4 else 2) or changed else changed
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.h(onChange)) 32 else 16) else dirty
            // 0x13 keeps bits 0 and 1 of viewState's field and bit 4 of onChange's, and only the
            // value 18 together with composer.y() true leads to composer.M(). If h(viewState) was
            // true, dirty2 is 20, masks to 16, and the body runs.
            if ((dirty2 and 0x13) != 18 || !composer.y()) {
                val empty = Q.k_2.a
                val modifierCompanion = c0.l_2.d
                val columnModifier = androidx.compose.foundation.layout.b_2.j(
                    H3.a_2.L(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), H3.a_2.E(composer)),
                    H7.f_2.c(composer).B,
                )
                val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = c0.a_2.d(composer, columnModifier)
                val constructor = A0.k_2.b
                // Each container is emitted the same way: W(), then l(constructor) when composer.O
                // is true and f0() otherwise. Next, the policy, locals and materialized modifier
                // go through Q.d_2.P with A0.k_2.f, e and d. E0_2.s runs for the hash only when O
                // is true or composer.H() differs from the saved hash. Every container in this
                // file repeats this sequence.
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, columnPolicy, A0.k_2.f)
                Q.d_2.P(composer, columnLocals, A0.k_2.e)
                val setHash = A0.k_2.g
                if (composer.O || composer.H() != columnHash) {
                    E0_2.s(columnHash, composer, columnHash, setHash)
                }
                Q.d_2.P(composer, columnMaterialized, A0.k_2.d)
                val titleModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val title = android.support.v4.media.session.a_2.Q(2131755215, composer)
                val typography = H7.e_2.a_3
                a2_2.b(
                    title, titleModifier, H7.f_2.b(composer).m, 0L, null, null, null, 0L, null, U0.i(3), 0L, 0,
                    false, 0, 0, null, typography.b, composer, 48, 0, 65016,
                )
                val subtitleWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val subtitleModifier = androidx.compose.foundation.layout.b_2.l(H7.f_2.c(composer).C, 0.0f, 2, subtitleWidth)
                a2_2.b(
                    android.support.v4.media.session.a_2.Q(2131755214, composer), subtitleModifier,
                    H7.f_2.b(composer).n, 0L, null, null, null, 0L, null, U0.i(3), 0L, 0, false, 0, 0, null,
                    typography.j, composer, 0, 0, 65016,
                )
                O4.a_2.l(H7.f_2.c(composer).C, composer, 0, 0)
                // Each S call here is matched by a p(false) on the same path: the outer one after
                // the loop, and the inner one once per entry as soon as that entry's callback is
                // settled.
                composer.S(1473451141)
                for (entry in viewState.permissionStates.entries) {
                    val item = entry.key as AppSelection
                    val checked = entry.value as Boolean
                    composer.S(-683745025)
                    // The callback is rebuilt when composer.h(entry) is true or onChange's field
                    // equals 32, and also when composer.H() returns the Q.k_2.a sentinel;
                    // otherwise the value from composer.H() is used as is and keeps the entry and
                    // onChange it was built with.
                    val callbackChanged = composer.h(entry) or ((dirty2 and 0x70) == 32)
                    var callback = composer.H()
                    if (callbackChanged || callback === empty) {
                        callback = LambdaDispatch(4, onChange, entry)
                        composer.c0(callback)
                    }
                    composer.p(false)
                    @Suppress("UNCHECKED_CAST")
                    PermissionItemRow(item, checked, callback as (Boolean) -> Unit, composer, 0)
                    O4.a_2.l(H7.f_2.c(composer).C, composer, 0, 0)
                }
                composer.p(false)
                O4.a_2.l(68f, composer, 6, 0)
                composer.p(true)
            } else {
                composer.M()
            }
            // When composer.r() returns a scope, its d gets an A7.b_2 holding the original changed
            // rather than dirty2, plus both arguments; each composable in this file ends the same
            // way with its own holder type.
            val scope = composer.r()
            if (scope != null) {
                scope.d = A7.b_2(changed, 8, viewState, onChange)
            }
        }

        /**
         * Lays out a row holding an icon with the item's title, a column with title and
         * description given width by c0_2.b with 1.0f, and a trailing control from
         * android.support.v4.media.session.a_2.o that receives selected and an L6.a_2 wrapper
         * around setStatus.
         */
        fun PermissionItemRow(
            item: AppSelection,
            selected: Boolean,
            setStatus: (Boolean) -> Unit,
            composer: Q.o,
            changed: Int) {

            composer.U(-844591952)
            // item is checked with composer.f and fills 4 or 2, selected with composer.g and 32 or
            // 16, and setStatus with composer.h and 256 or 128.
            var dirty = if ((changed and 6) == 0) (if (composer.f(item)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(setStatus)) 256 else 128)
            }
            // 0x93 tests bits 0 to 1, 4 and 7, so the row is skipped only at 146 (2 + 16 + 128)
            // with composer.y() true; any argument flagged 4, 32 or 256 makes the body run.
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.M()
            } else {
                val modifierCompanion = c0.l_2.d
                val rowWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val rowModifier = androidx.compose.foundation.layout.b_2.l(0.0f, H7.f_2.c(composer).z, 1, rowWidth)
                val rowPolicy = a0_2.a(z.k_2.a, c0.b_2.x, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = c0.a_2.d(composer, rowModifier)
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
                val setHash = A0.k_2.g
                if (composer.O || composer.H() != rowHash) {
                    E0_2.s(rowHash, composer, rowHash, setHash)
                }
                val setModifier = A0.k_2.d
                Q.d_2.P(composer, rowMaterialized, setModifier)
                val rowScope = c0_2.a
                val iconModifier = VerticalAlignElement()
                // item.icon is resolved through W8.l_2.G, and item.title is resolved both for
                // r0_2.a here and again for the column's title text below.
                val icon = W8.l_2.G(item.icon, composer)
                val titleRes = item.title
                r0_2.a(
                    icon, android.support.v4.media.session.a_2.Q(titleRes, composer), iconModifier,
                    H7.f_2.b(composer).A, composer, 0, 0,
                )
                O4.a_2.i(H7.f_2.c(composer).B, composer, 0, 0)
                val textsModifier = c0_2.b(rowScope, modifierCompanion, 1.0f)
                val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = c0.a_2.d(composer, textsModifier)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, columnPolicy, setMeasurePolicy)
                Q.d_2.P(composer, columnLocals, setLocals)
                if (composer.O || composer.H() != columnHash) {
                    E0_2.s(columnHash, composer, columnHash, setHash)
                }
                Q.d_2.P(composer, columnMaterialized, setModifier)
                val title = android.support.v4.media.session.a_2.Q(titleRes, composer)
                val typography = H7.e_2.a_3
                a2_2.b(
                    title, null, H7.f_2.b(composer).m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, typography.g, composer, 0, 0, 65530,
                )
                O4.a_2.l(H7.f_2.c(composer).y, composer, 0, 0)
                a2_2.b(
                    android.support.v4.media.session.a_2.Q(item.description, composer), null, H7.f_2.b(composer).n, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.i, composer, 0, 0, 65530,
                )
                composer.p(true)
                O4.a_2.i(H7.f_2.c(composer).B, composer, 0, 0)
                val switchModifier = androidx.compose.foundation.layout.b_2.n(VerticalAlignElement(), 4f, 0.0f, 0.0f, 0.0f, 14)
                composer.S(-1682997261)
                // Only setStatus's field, (dirty and 0x380) == 256, or the Q.k_2.a sentinel
                // rebuilds the wrapper; changes to item or selected keep the stored one.
                val setStatusChanged = (dirty and 0x380) == 256
                var onCheckedChange = composer.H()
                if (setStatusChanged || onCheckedChange === Q.k_2.a) {
                    onCheckedChange = L6.a_2(0, setStatus)
                    composer.c0(onCheckedChange)
                }
                composer.p(false)
                // (dirty shl 3) and 0x380 moves selected's field from bits 4 to 6 into bits 7 to
                // 9, the slot of the third argument, so 32 becomes 256 and 16 becomes 128; every
                // other field is masked off.
                @Suppress("UNCHECKED_CAST")
                android.support.v4.media.session.a_2.o(
                    switchModifier, false, selected, null, onCheckedChange as (Boolean) -> Unit, composer,
                    (dirty shl 3) and 0x380,
                )
                // Closes the row; the inner column was already closed at the p(true) after the
                // description.
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // C6.f_2 holds item, selected, setStatus and the original changed.
                scope.d = C6.f_2(item, selected, setStatus, changed)
            }
        }

        /**
         * Obtains a PermissionsViewModel from the current owner, points its onChange at the
         * caller's callback, rebuilds the checked map from permissions and pushes it into the view
         * model's state holder, then draws PermissionsScreen from that holder's state. A refresh
         * bound to view_model is registered with ON_RESUME, and UI events go to view_model's
         * onUiEvent through a CallbackRouter.
         */
        fun PermissionsRoute(
            permissions: List<AppSelection>,
            onChange: (List<AppSelection>) -> Unit,
            composer: Q.o,
            changed: Int) {

            composer.U(1498571498)
            val dirty = if ((changed and 6) == 0) (if (composer.h(permissions)) 4 else 2) or changed else changed
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.h(onChange)) 32 else 16) else dirty
            if ((dirty2 and 0x13) == 18 && composer.y()) {
                composer.M()
            } else {
                composer.T(1890788296)
                // Without an owner the call throws IllegalStateException before any view-model
                // work; the T calls before and after this are closed by the two p(false) right
                // after the view model is obtained.
                val owner = J1.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = H3.b_2.A(owner, composer)
                composer.T(1729797275)
                // Owners that are androidx.lifecycle.j_2 supply their
                // defaultViewModelCreationExtras; any other owner gets I1.a_2.b.
                val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else I1.a_2.b
                val view_model = s3.d_2.O(PermissionsViewModel::class.java, owner, factory, extras, composer) as PermissionsViewModel
                composer.p(false)
                composer.p(false)
                // Assigned on every body run, so the view model always holds the onChange from the
                // latest run.
                view_model.onChange = onChange

                // Every item of AppSelection.entries is listed in entry order, which LinkedHashMap preserves,
                // and flagged by whether permissions contains it. Entries of permissions that are
                // not in entries are dropped.
                val statuses = LinkedHashMap<AppSelection, Boolean>()
                @Suppress("UNCHECKED_CAST")
                for (item in AppSelection.entries) {
                    // Example: with entries A, B and C and permissions [C, A, C], the map is
                    // A=true, B=false, C=true; order and duplicates in permissions make no
                    // difference, and contains scans the list once per entry.
                    statuses[item] = permissions.contains(item)
                }
                // The map goes through kotlin.collections.V_2.j into a ReducerFunction tagged 9,
                // and updateState is called on every body run, not only when permissions change.
                val update = ReducerFunction(9, kotlin.collections.V_2.j(statuses))
                val stateHolder = view_model.stateHolder
                stateHolder.updateState(update)

                // The state is read through Q.d_2.u from stateHolder.state in the same run that
                // just called updateState.
                val viewState = Q.d_2.u(stateHolder.state, composer).value as OnboardingPermissionsViewState
                val onResume = androidx.lifecycle.n_2.ON_RESUME
                composer.S(-587268096)
                // refresh and onUiEvent are rebuilt only when composer.h(view_model) is true or
                // the stored value is the sentinel, so each stays bound to the view model it was
                // built for.
                val refreshChanged = composer.h(view_model)
                var refresh = composer.H()
                val empty = Q.k_2.a
                if (refreshChanged || refresh === empty) {
                    refresh = LambdaDispatcher(10, view_model)
                    composer.c0(refresh)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                s3.d_2.c(onResume, null, refresh as () -> Unit, composer, 6)
                composer.S(-587264304)
                val eventChanged = composer.h(view_model)
                var onUiEvent = composer.H()
                if (eventChanged || onUiEvent === empty) {
                    onUiEvent = CallbackRouter(
                        1, view_model, PermissionsViewModel::class.java, "onUiEvent",
                        "onUiEvent(Lcom/example/launcher/feature/onboarding/screens/permissions/event/OnboardingPermissionsUiEvent;)V",
                        0, 5,
                    )
                    composer.c0(onUiEvent)
                }
                composer.p(false)

                @Suppress("UNCHECKED_CAST")
                PermissionsScreen(viewState, onUiEvent as (Any?) -> Unit, composer, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                // L6.b_2 holds permissions, onChange, the original changed and 0.
                scope.d = L6.b_2(permissions, onChange, changed, 0)
            }
        }

        /**
         * Lays out a row of a leading spacer, a track box of height 6f filled with color e, an
         * inner bar box of the same height filled with color f whose width fraction is the
         * animated ratio, and a trailing spacer. Both boxes use the shape built by G.f_2.a from
         * the same dimension a.
         */
        @JvmStatic
        fun FullnessIndicator(
            fullness: Float,
            fullnessMax: Float,
            modifier: c0.o,
            composer: Q.o,
            changed: Int,
        ) {
            composer.U(-156101520)
            // Both floats are checked with composer.c and fill 4 or 2 and 32 or 16, and modifier
            // with composer.f fills 256 or 128; the skip test at 146 matches PermissionItemRow.
            var dirty = if ((changed and 6) == 0) (if (composer.c(fullness)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.c(fullnessMax)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.f(modifier)) 256 else 128) else dirty
            if ((dirty2 and 0x93) == 146 && composer.y()) {
                composer.M()
            } else {
                // Target example: fullness 3 and fullnessMax 4 give 0.75. Float division never
                // throws, so a fullnessMax of 0 gives Infinity, or NaN when fullness is also 0,
                // and that value reaches the width fraction; ratios above 1 are not clamped here.
                val animatedFullness = s.h_2.b(fullness / fullnessMax, null, "fullness", null, composer, 3072, 22)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = a0_2.a(z.k_2.a, c0.b_2.x, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = c0.a_2.d(composer, rowModifier)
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
                val setHash = A0.k_2.g
                if (composer.O || composer.H() != rowHash) {
                    E0_2.s(rowHash, composer, rowHash, setHash)
                }
                val setModifier = A0.k_2.d
                Q.d_2.P(composer, rowMaterialized, setModifier)
                val rowScope = c0_2.a
                O4.a_2.i(H7.f_2.c(composer).D, composer, 0, 0)
                val modifierCompanion = c0.l_2.d
                val trackWeight = c0_2.b(rowScope, modifierCompanion, 1.0f)
                val barHeight = 6f
                val trackModifier = H3.b_2.w(
                    androidx.compose.foundation.layout.c_2.e(trackWeight, barHeight),
                    G.f_2.a(H7.f_2.c(composer).a),
                )
                val topStart = c0.b_2.d
                val trackPolicy = z.o.e(topStart, false)
                val trackHash = composer.P
                val trackLocals = composer.m()
                val trackMaterialized = c0.a_2.d(composer, trackModifier)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, trackPolicy, setMeasurePolicy)
                Q.d_2.P(composer, trackLocals, setLocals)
                if (composer.O || composer.H() != trackHash) {
                    E0_2.s(trackHash, composer, trackHash, setHash)
                }
                Q.d_2.P(composer, trackMaterialized, setModifier)
                val trackFill = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val trackColor = H7.f_2.b(composer).e
                val rectangle = j0.J_2.a
                z.o.a(androidx.compose.foundation.a_2.b(trackFill, trackColor, rectangle), composer, 0)
                // Only the inner bar's width depends on animatedFullness, read through its value;
                // the track box uses the fixed width fraction 1.0f.
                val barModifier = H3.b_2.w(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(
                            modifierCompanion,
                            (animatedFullness.value as Number).toFloat(),
                        ),
                        barHeight,
                    ),
                    G.f_2.a(H7.f_2.c(composer).a),
                )
                val barPolicy = z.o.e(topStart, false)
                val barHash = composer.P
                val barLocals = composer.m()
                val barMaterialized = c0.a_2.d(composer, barModifier)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, barPolicy, setMeasurePolicy)
                Q.d_2.P(composer, barLocals, setLocals)
                if (composer.O || composer.H() != barHash) {
                    E0_2.s(barHash, composer, barHash, setHash)
                }
                Q.d_2.P(composer, barMaterialized, setModifier)
                z.o.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        H7.f_2.b(composer).f,
                        rectangle,
                    ),
                    composer,
                    0,
                )
                // These two calls close the bar box and then the track box; the p(true) after the
                // trailing spacer closes the row.
                composer.p(true)
                composer.p(true)
                O4.a_2.i(H7.f_2.c(composer).D, composer, 0, 0)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // RenderContent holds fullness, fullnessMax, the original changed and modifier.
                scope.d = app.onboarding.ui.RenderContent(fullness, fullnessMax, changed, modifier)
            }
        }

        /**
         * Observes viewModel.stateStore.state and draws the current OnboardingStage inside a
         * full-size box whose alpha animates to 1 or 0 from a remembered visible flag that starts
         * false. A column holds a spacer, an animated progress area and the stage's content, and a
         * bottom bar is aligned inside the box. Stage ordinals 0 to 3 choose the style,
         * permissions, apps and final screens. Each screen is wired to a viewModel method through
         * a callback rebuilt only for a different viewModel.
         */
        fun OnboardingScreen(viewModel: OnboardingFlowViewModel, composer: Q.o, changed: Int) {
            composer.U(541887772)
            // A single argument uses bits 1 to 2; mask 3 tests bits 0 and 1, so dirty 2 with
            // composer.y() true skips the screen, while 4 (h true) runs it.
            val dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.y()) {
                composer.M()
            } else {
                val state = Q.d_2.u(viewModel.stateStore.state, composer).value as OnboardingStagesViewState
                composer.S(-1536965540)
                var pageCount = composer.H()
                val empty = Q.k_2.a
                // Built only when the stored value is the sentinel, never on argument changes, so
                // A7.a_2(21) is created once; pagerState starts at page 0.
                if (pageCount === empty) {
                    pageCount = A7.a_2(21)
                    composer.c0(pageCount)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                val pagerState = Q_2.b(0, pageCount as () -> Any?, composer, 384, 3)
                val steps = OnboardingStage.entries
                // stageIndex indexes OnboardingStage.entries directly; an index outside the
                // entries throws IndexOutOfBoundsException.
                val step = steps.get(state.stageIndex) as OnboardingStage
                composer.S(-1536962488)
                var visible = composer.H()
                if (visible === empty) {
                    // The flag starts false, so alpha's first target is 0.0f; the effect N6.c_2
                    // and the bottom bar's ComposeRenderer both receive visibleState.
                    visible = Q.d_2.I(false)
                    composer.c0(visible)
                }
                val visibleState = visible as Q.a0_2<Any?>
                composer.p(false)
                // 400 is the first argument of the spec passed to s.e_2.l; the label "fadeIn" goes
                // with a target of 1.0f while visible is true and 0.0f otherwise.
                val alpha = s.h_2.b(
                    if (visibleState.value as Boolean) 1.0f else 0.0f,
                    s.e_2.l(400, 0, s.C_2.a, 2),
                    "fadeIn",
                    null,
                    composer,
                    3072,
                    20,
                )
                composer.S(-1536947248)
                val localDensity = B0_2.f
                val density = composer.k(localDensity) as W0.b_2
                // Both insets pass a value from z.c_2.e(composer).f.e() through the density from
                // B0_2.f: bottomInset from field b, topInset from field d. bottomInset sizes the
                // column's first spacer and both pad the bottom bar.
                val bottomInset = density.y0(z.c_2.e(composer).f.e().b)
                composer.p(false)
                composer.S(-1536944077)
                val topInset = (composer.k(localDensity) as W0.b_2).y0(z.c_2.e(composer).f.e().d)
                composer.p(false)
                composer.S(-1536940792)
                var showEffect = composer.H()
                if (showEffect === empty) {
                    showEffect = N6.c_2(visibleState, null)
                    composer.c0(showEffect)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                Q.d_2.f(composer, Unit, showEffect as Function2<Any?, Any?, Any?>)
                val stepIndex = state.stageIndex
                composer.S(-1536938426)
                val pageChanged = composer.f(pagerState) or composer.h(state)
                var scrollEffect = composer.H()
                if (pageChanged || scrollEffect === empty) {
                    scrollEffect = N6.d_2(pagerState, state, null)
                    composer.c0(scrollEffect)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                Q.d_2.f(composer, stepIndex, scrollEffect as Function2<Any?, Any?, Any?>)
                // backEnabled reads stateStore.state.value directly instead of the observed state
                // above, so it uses the store's value at the moment of this read, indexed the same
                // way.
                val backEnabled = (steps.get((viewModel.stateStore.state.value as OnboardingStagesViewState).stageIndex) as OnboardingStage).backEnabled
                composer.S(-1536935080)
                val backChanged = composer.h(viewModel)
                var onBack = composer.H()
                if (backChanged || onBack === empty) {
                    // DispatchAction(viewModel, 0) is rebuilt only when composer.h(viewModel) is
                    // true or the stored value is the sentinel.
                    onBack = DispatchAction(viewModel, 0)
                    composer.c0(onBack)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                H3.b_2.c(backEnabled, onBack as () -> Unit, composer, 0)
                val modifierCompanion = c0.l_2.d
                // The animated alpha goes with the full-size modifier into H3.a_2.o, so every
                // child of this box, the bottom bar included, sits under that modifier.
                val boxModifier = H3.a_2.o(
                    androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                    (alpha.value as Number).toFloat(),
                )
                val topStart = c0.b_2.d
                val boxPolicy = z.o.e(topStart, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = c0.a_2.d(composer, boxModifier)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy = A0.k_2.f
                Q.d_2.P(composer, boxPolicy, setMeasurePolicy)
                val setLocals = A0.k_2.e
                Q.d_2.P(composer, boxLocals, setLocals)
                val setHash = A0.k_2.g
                if (composer.O || composer.H() != boxHash) {
                    E0_2.s(boxHash, composer, boxHash, setHash)
                }
                val setModifier = A0.k_2.d
                Q.d_2.P(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = c0.a_2.d(composer, columnModifier)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, columnPolicy, setMeasurePolicy)
                Q.d_2.P(composer, columnLocals, setLocals)
                if (composer.O || composer.H() != columnHash) {
                    E0_2.s(columnHash, composer, columnHash, setHash)
                }
                Q.d_2.P(composer, columnMaterialized, setModifier)
                O4.a_2.l(bottomInset, composer, 0, 0)
                val done = OnboardingStage.FINAL
                // The progress area and the bottom bar are shown only while the current step is
                // not FINAL.
                val showProgress = step != done
                val enter = animation2.B_2.a(null, 3)
                val exitSpec = s.e_2.l(50, 0, null, 6)
                val slideOffset = N1.G_2(4, r.o.z)
                // The progress content is ComposeRenderer(2, state, alpha) wrapped by Y.b_2.b; its
                // exit pairs slideOffset with the spec built from 50.
                androidx.compose.animation.a_2.c(
                    showProgress,
                    null,
                    enter,
                    animation2.H_2(r.S_2(null, animation2.P_2(slideOffset, exitSpec), null, null, false, null, 61)),
                    null,
                    Y.b_2.b(65064944, ComposeRenderer(2, state, alpha), composer),
                    composer,
                    1600518,
                    18,
                )
                val homeStyle = state.styleUiModel
                // Ordinal 0 shows the style screen wired to updateStyles, 1 PermissionsRoute wired
                // to updatePermissions, 2 the apps screen wired to updateSelectedApps, and 3 the
                // final screen wired to exitOnboarding with selectedApps and homeStyle. Any other
                // ordinal calls S and p(false) and then throws NoWhenBranchMatchedException.
                when ((steps.get(stepIndex) as OnboardingStage).ordinal) {
                    0 -> {
                        // Each branch opens two S groups: the inner one closes once the callback
                        // is settled, and the outer one at the branch's last p(false).
                        composer.S(643551846)
                        composer.S(643553147)
                        val stylesChanged = composer.h(viewModel)
                        var onStyles = composer.H()
                        if (stylesChanged || onStyles === empty) {
                            // CallbackRouter receives viewModel, its class, the method name and
                            // its JVM signature; the trailing numbers differ per callback, 6, 7
                            // and 8 here and 5 in PermissionsRoute.
                            onStyles = CallbackRouter(
                                1, viewModel, OnboardingFlowViewModel::class.java, "updateStyles",
                                "updateStyles(Lcom/example/launcher/feature/settings/homestyle/uimodel/HomeStyleUiModel;)V",
                                0, 6,
                            )
                            composer.c0(onStyles)
                        }
                        composer.p(false)
                        @Suppress("UNCHECKED_CAST")
                        V4.a_2.i(homeStyle, onStyles as (Any?) -> Unit, composer, 0)
                        composer.p(false)
                    }

                    1 -> {
                        composer.S(643554968)
                        composer.S(643556672)
                        val permissionsChanged = composer.h(viewModel)
                        var onPermissions = composer.H()
                        if (permissionsChanged || onPermissions === empty) {
                            onPermissions = CallbackRouter(
                                1, viewModel, OnboardingFlowViewModel::class.java, "updatePermissions",
                                "updatePermissions(Ljava/util/List;)V", 0, 7,
                            )
                            composer.c0(onPermissions)
                        }
                        composer.p(false)
                        @Suppress("UNCHECKED_CAST")
                        PermissionsRoute(state.selectedPermissions, onPermissions as (List<AppSelection>) -> Unit, composer, 0)
                        composer.p(false)
                    }

                    2 -> {
                        composer.S(643558478)
                        // sortMode comes from homeStyle.iconShape through ActiveState.toIconShape
                        // and is the first argument of onboardingAppsScreen.
                        val sortMode = ActiveState.toIconShape(homeStyle.iconShape)
                        composer.S(643560833)
                        val appsChanged = composer.h(viewModel)
                        var onApps = composer.H()
                        if (appsChanged || onApps === empty) {
                            onApps = CallbackRouter(
                                1, viewModel, OnboardingFlowViewModel::class.java, "updateSelectedApps",
                                "updateSelectedApps(Ljava/util/List;)V", 0, 8,
                            )
                            composer.c0(onApps)
                        }
                        composer.p(false)
                        @Suppress("UNCHECKED_CAST")
                        onboardingAppsScreen(sortMode, onApps as (Any?) -> Unit, composer, 0)
                        composer.p(false)
                    }

                    3 -> {
                        composer.S(643562654)
                        composer.S(643563357)
                        val exitChanged = composer.h(viewModel)
                        var onExit = composer.H()
                        if (exitChanged || onExit === empty) {
                            // B0.r_2 gets 0 where each CallbackRouter gets 1, matching
                            // exitOnboarding()V, which takes no argument.
                            onExit = B0.r_2(0, viewModel, OnboardingFlowViewModel::class.java, "exitOnboarding", "exitOnboarding()V", 0, 4)
                            composer.c0(onExit)
                        }
                        composer.p(false)
                        @Suppress("UNCHECKED_CAST")
                        onboardingScreen(onExit as () -> Unit, state.selectedApps, homeStyle, composer, 0)
                        composer.p(false)
                    }

                    else -> {
                        composer.S(643550175)
                        composer.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Closes the column; the bottom bar that follows is its sibling inside the box.
                composer.p(true)
                // The bar is placed with c0.b_2.w through boxScope and padded with B at both
                // sides, D + topInset as the second padding and D + bottomInset as the fourth:
                // with D 16, topInset 24 and bottomInset 48 these are 40 and 64.
                val bottomBarModifier = boxScope.a(modifierCompanion, c0.b_2.w)
                val paddingStart = H7.f_2.c(composer).B
                val paddingEnd = H7.f_2.c(composer).B
                val paddedBar = androidx.compose.foundation.layout.b_2.m(
                    bottomBarModifier,
                    paddingStart,
                    H7.f_2.c(composer).D + topInset,
                    paddingEnd,
                    H7.f_2.c(composer).D + bottomInset,
                )
                val barPolicy = z.o.e(topStart, false)
                val barHash = composer.P
                val barLocals = composer.m()
                val barMaterialized = c0.a_2.d(composer, paddedBar)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, barPolicy, setMeasurePolicy)
                Q.d_2.P(composer, barLocals, setLocals)
                if (composer.O || composer.H() != barHash) {
                    E0_2.s(barHash, composer, barHash, setHash)
                }
                Q.d_2.P(composer, barMaterialized, setModifier)
                // The bar content ComposeRenderer(3, viewModel, visibleState) uses the same step
                // != FINAL condition as the progress area, so both hide together on the last
                // stage.
                androidx.compose.animation.a_2.b(
                    step != done,
                    null,
                    animation2.B_2.a(null, 3),
                    animation2.B_2.b(null, 3),
                    null,
                    Y.b_2.b(648550784, ComposeRenderer(3, viewModel, visibleState), composer),
                    composer,
                    200064,
                    18,
                )
                // Closes the bar box and then the outer box.
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = H6.b_2(changed, 1, viewModel)
            }
        }

        /**
         * Wraps content in a box and, while enabled, gives it a modifier from
         * androidx.compose.ui.draw.a_2.c that uses a remembered layer. An effect M_2, run with
         * enabled, receives that layer, a remembered coroutine scope and deliverScreenshot. With
         * enabled false the box gets the plain modifier companion, but the effect is still
         * registered with false.
         */
        fun CaptureContainer(
            modifier: c0.o,
            enabled: Boolean,
            deliverScreenshot: (Bitmap) -> Unit,
            content: Y.a_2,
            composer: Q.o,
            changed: Int,
        ) {
            composer.U(-2444320)
            // modifier's field is set to 6 without any composer check; enabled uses g with 32 or
            // 16, deliverScreenshot h with 256 or 128, and content h with 2048 or 1024.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(deliverScreenshot)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(content)) 2048 else 1024)
            }
            val restartModifier: c0.o
            // 0x493 tests bits 0 to 1, 4, 7 and 10; the value 1170 (2 + 16 + 128 + 1024) with
            // composer.y() true skips the body.
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.M()
                restartModifier = modifier
            } else {
                val modifierCompanion = c0.l_2.d
                val graphicsContext = composer.k(B0_2.e) as j0.x_2
                var layerHolder = composer.H()
                val empty = Q.k_2.a
                // layerHolder and scopeHolder are created only when the stored value is the
                // sentinel and never rebuilt, so a later graphicsContext does not replace the
                // layer.
                if (layerHolder === empty) {
                    layerHolder = j0.y_2(graphicsContext)
                    composer.c0(layerHolder)
                }
                val layer = (layerHolder as j0.y_2).e
                var scopeHolder = composer.H()
                if (scopeHolder === empty) {
                    val coroutineScope = Q.d_2.x(kotlin.coroutines.g_2.d, composer)
                    // The scope from Q.d_2.x is stored wrapped in Q.y_2 and read back through its
                    // d field below.
                    val canceller = Q.y_2(coroutineScope)
                    composer.c0(canceller)
                    scopeHolder = canceller
                }
                val coroutineScope = (scopeHolder as Q.y_2).d
                composer.S(1468089604)
                val boxModifier: c0.o
                // The S(1468089604) group encloses both branches; only the enabled branch opens
                // the inner group that rebuilds recordLayer when composer.h(layer) is true.
                if (enabled) {
                    composer.S(1468090861)
                    val layerChanged = composer.h(layer)
                    var recordLayer = composer.H()
                    if (layerChanged || recordLayer === empty) {
                        recordLayer = app.flow2.U_2(3, layer)
                        composer.c0(recordLayer)
                    }
                    composer.p(false)
                    @Suppress("UNCHECKED_CAST")
                    boxModifier = androidx.compose.ui.draw.a_2.c(modifierCompanion, recordLayer as (Any?) -> Unit)
                } else {
                    boxModifier = modifierCompanion
                }
                composer.p(false)
                val boxPolicy = z.o.e(c0.b_2.d, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = c0.a_2.d(composer, boxModifier)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, boxPolicy, A0.k_2.f)
                Q.d_2.P(composer, boxLocals, A0.k_2.e)
                val setHash = A0.k_2.g
                if (composer.O || composer.H() != boxHash) {
                    E0_2.s(boxHash, composer, boxHash, setHash)
                }
                Q.d_2.P(composer, boxMaterialized, A0.k_2.d)
                // (dirty shr 9) and 0xe moves content's field from bits 10 to 12 into bits 1 to 3,
                // so 2048 becomes 4 and 1024 becomes 2.
                content.invoke(composer, (dirty shr 9) and 0xe)
                composer.p(true)
                composer.S(1468098424)
                // The effect is rebuilt when enabled's field equals 32, deliverScreenshot's equals
                // 256, or composer.h is true for layer or coroutineScope.
                val captureChanged = ((dirty and 0x70) == 32) or composer.h(layer) or composer.h(coroutineScope) or
                    ((dirty and 0x380) == 256)
                var capture = composer.H()
                if (captureChanged || capture === empty) {
                    capture = M_2(enabled, layer, coroutineScope, deliverScreenshot, null)
                    composer.c0(capture)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                Q.d_2.f(composer, enabled, capture as Function2<Any?, Any?, Any?>)
                restartModifier = modifierCompanion
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = app.apps2.K_2(restartModifier, enabled, deliverScreenshot, content, changed)
            }
        }

        /**
         * Puts content in a container whose modifier is built by androidx.compose.foundation.c_2.c
         * from the caller's modifier, onClick and 7, with c0.b_2.y passed to a0_2.a; content is
         * called with c0_2.a as its first argument.
         */
        fun ClickableContainer(
            onClick: () -> Unit,
            modifier: c0.o,
            content: Y.a_2,
            composer: Q.o,
            changed: Int,
        ) {
            composer.U(1559826821)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.M()
            } else {
                val rowModifier = androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    false,
                    null,
                    onClick,
                    7,
                )
                val centerVertically = c0.b_2.y
                // This call passes 48 to a0_2.a, where the other rows in this file pass 0.
                val rowPolicy = a0_2.a(z.k_2.a, centerVertically, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = c0.a_2.d(composer, rowModifier)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, rowPolicy, A0.k_2.f)
                Q.d_2.P(composer, rowLocals, A0.k_2.e)
                val setHash = A0.k_2.g
                if (composer.O || composer.H() != rowHash) {
                    E0_2.s(rowHash, composer, rowHash, setHash)
                }
                Q.d_2.P(composer, rowMaterialized, A0.k_2.d)
                // (dirty shr 3) and 0x70 moves content's field from bits 7 to 9 into bits 4 to 6,
                // so 256 becomes 32, and or 6 fills the field for c0_2.a.
                content.invoke(c0_2.a, composer, ((dirty shr 3) and 0x70) or 6)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = C6.h_2(onClick, modifier, content, changed, 2)
            }
        }

        /**
         * Searches the chain starting at layoutNode.K.e for the first A0.B0_2 reachable through
         * nodes with bit 8 set, then wraps its d with mergingEnabled, layoutNode and
         * layoutNode.o() in a new H0.p_2. If nothing is found, found!! throws
         * NullPointerException, and a null o() throws the same.
         */
        fun findFocusableNode(layoutNode: A0.K_2, mergingEnabled: Boolean): H0.p_2 {
            val head = layoutNode.K.e
            var found: c0.n_2? = null
            // Depth-first search of the node chain for the first node of kind 8
            if ((head.r_3 and 8) != 0) {
                var current: c0.n_2? = head
                // The outer loop follows t_3 and stops after the first node whose r_3 lacks bit 8;
                // nodes whose own i_2 lacks bit 8 are stepped over without a search.
                search@ while (current != null) {
                    if ((current.i_2 and 8) != 0) {
                        var candidate: c0.n_2? = current
                        var stack: S.d_2<c0.n_2>? = null
                        while (candidate != null) {
                            if (candidate is A0.B0_2) {
                                found = candidate
                                break@search
                            }
                            // An A0.p_2 with bit 8 is expanded by walking its children from C
                            // along t_3 and keeping those with bit 8. With exactly one, that child
                            // becomes the candidate directly through continue. With two or more,
                            // the first is pushed when the second appears, and every later match
                            // is pushed too.
                            if ((candidate.i_2 and 8) != 0 && candidate is A0.p_2) {
                                var child: c0.n_2? = candidate.C
                                var count = 0
                                while (child != null) {
                                    if ((child.i_2 and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                // The stack is allocated lazily with 16 slots, only
                                                // once some node has at least two matching children.
                                                stack = S.d_2(arrayOfNulls<c0.n_2>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.t_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached when a candidate is neither a match nor expanded to exactly
                            // one child, including count 0; A0.o.b(stack) supplies the next
                            // candidate, and null ends the search under this current node.
                            candidate = A0.o.b(stack)
                        }
                    }
                    if ((current.r_3 and 8) == 0) {
                        break
                    }
                    current = current.t_3
                }
            }
            val node = found!!.d
            val config = layoutNode.o()!!
            return H0.p_2(
                node,
                mergingEnabled,
                layoutNode,
                config,
            )
        }

        /**
         * Casts scope to Z.c_2 and calls its b with key and content built from B0.c0_2(index,
         * itemProvider, key), so a scope of another type throws ClassCastException. itemProvider,
         * scope and key are checked with composer.f and index with composer.d, with the same 1170
         * skip test as CaptureContainer.
         */
        fun ProvideItemContent(
            itemProvider: C.y_2,
            scope: Any?,
            index: Int,
            key: Any?,
            composer: Q.o,
            changed: Int,
        ) {
            composer.U(1439843069)
            var dirty = if ((changed and 6) == 0) (if (composer.f(itemProvider)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(scope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(index)) 256 else 128)
            }
            val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.f(key)) 2048 else 1024) else dirty
            if ((dirty2 and 0x493) == 1170 && composer.y()) {
                composer.M()
            } else {
                (scope as Z.c_2).b(key, Y.b_2.b(980966366, B0.c0_2(index, itemProvider, key), composer), composer, 48)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = C.x_2(itemProvider, scope, index, key, changed)
            }
        }

        /**
         * Appends placeholderCount question marks separated by commas: 3 gives "?,?,?", 1 gives
         * "?", and 0 or a negative count appends nothing because the range is empty.
         */
        fun appendPlaceholders(
            placeholderCount: Int,
            builder: StringBuilder,
        ) {
            for (i in 0..<placeholderCount) {
                builder.append("?")
                if (i < placeholderCount - 1)
                    builder.append(",")
            }
        }

        fun createLabelKey(name: String): y1.e_2 = y1.e_2(name)

        /**
         * Accepts only codes 0x21 to 0x7E, so space, tab, control chars, DEL and non-ASCII fail,
         * and an empty name fails first. Example: "X Y" fails at index 1 on 0x20; the message
         * carries the code, the index and the whole name.
         */
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                require(
                    c.code > ' '.code && c.code < '\u007f'.code,
                ) {
                    P8.c_2.h(
                        "Unexpected char %#04x at %d in header name: %s",
                        c.code,
                        i,
                        name,
                    )
                }
            }
        }

        fun checkHeaderValue(
            value: String,
            name: String,
        ) {
            var i = 0
            while (i < value.length) {
                val c = value[i]
                require(c == '\t' || c >= ' ' && c <= '~') {
                    P8.c_2.h(
                        "Unexpected char %#04x at %d in %s value",
                        c.code,
                        i,
                        name,
                    ) + (if (P8.c_2.p(name)) "" else ": $value")
                }
                i += 1
            }
        }

        /**
         * Follows the chain given by s(), starting one step from layoutNode, so layoutNode itself
         * is never passed to function; returns the first node for which function is true, or null
         * once s() yields null.
         */
        fun findAncestor(
            layoutNode: A0.K_2,
            function: (A0.K_2) -> Boolean,
        ): A0.K_2? {
            var current = layoutNode.s()
            while (current != null) {
                if (function(current)) return current
                current = current.s()
            }
            return null
        }

        /**
         * Only keyCode reaches H3.a_2.f; the event's action and meta state do not affect the
         * result.
         */
        fun keyEventToKeyId(event: KeyEvent): Long = H3.a_2.f(event.keyCode)

        /**
         * Returns null instead of throwing when nothing matches. Because of the else-if, an
         * A0.B0_2 whose n0() is false is neither returned nor expanded, and the next candidate is
         * taken from the stack.
         */
        fun findFocusTargetNode(layoutNode: A0.K_2): A0.B0_2? {
            val head = layoutNode.K.e
            var found: c0.n_2? = null
            // Same search as findFocusableNode, but only accepts nodes whose n0() is true
            if ((head.r_3 and 8) != 0) {
                var current: c0.n_2? = head
                search@ while (current != null) {
                    if ((current.i_2 and 8) != 0) {
                        var candidate: c0.n_2? = current
                        var stack: S.d_2<c0.n_2>? = null
                        while (candidate != null) {
                            if (candidate is A0.B0_2) {
                                if (candidate.n0()) {
                                    found = candidate
                                    break@search
                                }
                            } else if ((candidate.i_2 and 8) != 0 && candidate is A0.p_2) {
                                var child: c0.n_2? = candidate.C
                                var count = 0
                                while (child != null) {
                                    if ((child.i_2 and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                stack = S.d_2(arrayOfNulls<c0.n_2>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.t_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = A0.o.b(stack)
                        }
                    }
                    if ((current.r_3 and 8) == 0) {
                        break
                    }
                    current = current.t_3
                }
            }
            return found as A0.B0_2?
        }

        /**
         * ACTION_DOWN maps to 2 and ACTION_UP to 1; every other action, ACTION_MULTIPLE included,
         * maps to 0.
         */
        fun keyActionType(event: KeyEvent): Int =
            when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }

        /**
         * With a highlight, D7.a_2.a gets a one-entry map from highlight to a C_2 whose first
         * field is s from H7.f_2.b(composer), with 65534 as its last argument; without one it gets
         * an empty map. On both paths each of the two S calls is matched by a p(false).
         */
        fun rememberStyledText(text: String, highlight: String?, composer: Q.o, changed: Int): J0.f_2 {
            composer.S(1211632333)
            composer.S(-1663833653)
            val styled = highlight?.let {
                val style = C_2(
                    H7.f_2.b(composer).s, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65534,
                )
                D7.a_2.a(text, mapOf(Pair(it, style)), composer)
            }
            composer.p(false)
            val result = styled ?: D7.a_2.a(text, emptyMap<Any?, Any?>(), composer)
            composer.p(false)
            return result
        }

        fun createTitleKey(name: String): y1.e_2 = y1.e_2(name)

        fun invalidateNode(node: A0.B0_2) {
            A0.o.f(node).B()
        }

        // True when neither packed float has all exponent bits set (no infinity or NaN in either half)
        fun isPackedFinite(packedValue: Long): Boolean {
            // After masking the exponent fields and xoring, a half is 0 exactly when all its
            // exponent bits were set. The next line tests for a zero half: subtracting 1 per half
            // sets that half's top bit only when the half was 0, because the mask already cleared
            // the sign bits. Example: a 1.0f half becomes 0x40000000 and minus 1 gives 0x3FFFFFFF,
            // top bit clear; an infinity half becomes 0 and borrows, so the result is false.
            val exponents = (packedValue and 0x7F8000007F800000L) xor 0x7F8000007F800000L
            return (exponents.inv() and (exponents - 0x0000000100000001L) and 0x8000000080000000uL.toLong()) == 0L
        }

        /**
         * isSpecifiedSize is the exact negation of isUnspecifiedSize; both clear each half's sign
         * bit first, so the signs of the two halves never change the answer.
         */
        fun isSpecifiedSize(packedValue: Long): Boolean =
            (packedValue and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L

        /**
         * Only UI_MODE_NIGHT_YES gives true; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED give
         * false, read from the Configuration provided through composer.k.
         */
        fun isDarkTheme(composer: Q.o): Boolean =
            (
                (composer.k(AndroidCompositionLocals_androidKt.a) as Configuration).uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            ) == Configuration.UI_MODE_NIGHT_YES

        fun isUnspecifiedSize(packedValue: Long): Boolean =
            (packedValue and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L
    }

    abstract fun onResult(result: i0_2)

    abstract fun onError(error: Throwable)

}
