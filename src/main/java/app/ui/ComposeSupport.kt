package app.ui

import B0.B0_2
import B0.c0_2
import C.X_2
import J0.K_2
import N.F_2
import N.a2_2
import N.k1_2
import N.r0_2
import N.v0_2
import Q.a0_2
import android.app.ActivityManager
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.Log
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import com.google.firebase.components.DependencyCycleException
import j0.J_2
import java.security.cert.X509Certificate
import java.util.Arrays
import p.E_2
import animation2.N_2
import animation2.O_2
import s.E0_2
import s.H0_2
import s.z0_2
import t.w_2
import x8.P_2
import app.measure.T_2
import app.measure.y_2

/**
 * The kind field changes behavior only in hashCode and toString, and only for the value 5;
 * subclasses supply the interval lookup used by getKey and getContentType and the node test and
 * extraction pair.
 */
abstract class ComposeSupport(@JvmField val kind: Int) {

    abstract fun intervalContent(): X_2

    abstract fun matches(node: z0.h_2): Boolean

    abstract fun extract(node: z0.h_2): Any?

    // Uses the interval's own key when it provides one, otherwise a key built from the index.
    fun getKey(index: Int): Any {
        // The interval found for a global index carries its start in interval.a, so the local
        // index is an offset into that interval; for an interval starting at 10, index 13 gives
        // local index 3.
        val interval = intervalContent().h(index)
        val localIndex = index - interval.a
        val key = interval.c.getKey()
        // Either the interval has no key function or that function returns null for this local
        // index; both cases fall through to the index-based key.
        if (key != null) {
            val providedKey = key.invoke(localIndex)
            if (providedKey != null) {
                return providedKey
            }
        }
        // The fallback is built from the global index, not the local one, so each position in the
        // whole content gets a distinct fallback key even when intervals restart their local
        // numbering at 0.
        return C.f_2(index)
    }

    fun getContentType(index: Int): Any? {
        // Uses the same interval lookup and offset as getKey, but there is no fallback here:
        // whatever the interval's content type function returns, null included, is the result.
        val interval = intervalContent().h(index)
        val localIndex = index - interval.a
        return interval.c.a().invoke(localIndex)
    }

    override fun hashCode(): Int {
        // For kind 5 the hash is the hash of the class simple name, which matches toString, so two
        // kind-5 instances of the same class hash alike; every other kind keeps the inherited
        // hash.
        return when (kind) {
            5 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    // Kind 5 instances are described by their class name.
    override fun toString(): String {
        return when (kind) {
            // KClass.simpleName is null for anonymous classes, and the not-null assertion then
            // throws, so a kind-5 instance must be of a named class.
            5 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun getWrappedDatabase(refHolder: Z1.c_2, sqLiteDatabase: SQLiteDatabase): Z1.b_2 {
            // The holder keeps one wrapper at a time in its a field; a cached wrapper is returned
            // only when its d field equals the database passed in.
            val cached = refHolder.a
            if (cached != null) {
                if (cached.d == sqLiteDatabase) {
                    return cached
                }
            }
            // When the holder is empty or its wrapper belongs to another database, a new wrapper
            // replaces it, so alternating between two databases builds a fresh wrapper on every
            // switch.
            val wrapped = Z1.b_2(sqLiteDatabase)
            refHolder.a = wrapped
            return wrapped
        }

        // Checks the punctuation character categories.
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Character.getType returns one of the general category constants of
            // java.lang.Character; this compares it against seven of those values.
            val type = Character.getType(codePoint)
            // Any other category, such as letters, digits, spaces or symbols, returns false; a
            // code point outside the Unicode range maps to the unassigned category and so also
            // returns false.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        // Returns "sha256/" followed by the base64 SHA-256 hash of the certificate's public key.
        @JvmStatic
        fun pinSha256(certificate: X509Certificate): String {
            if (certificate == null) {
                throw IllegalArgumentException("Certificate pinning requires X509 certificates")
            }
            // The result is this prefix followed by the encoded digest, with no separator.
            val builder = StringBuilder("sha256/")
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            W8.d_2.p(encoded.size.toLong(), 0, length)
            // The digest is computed over a copy of the full encoded public key, from 0 to its
            // length.
            val digest = b9.k_2(encoded.copyOfRange(0, length)).c("SHA-256")
            val map = b9.a_2.a
            val data = digest.d
            // Each 3 input bytes become 4 output characters and a partial final group still takes
            // 4; for a 32-byte digest the size is (32 + 2) / 3 * 4 = 44.
            val out = ByteArray((data.size + 2) / 3 * 4)
            // end is the largest multiple of 3 not above the size, marking where whole groups
            // stop; for 32 bytes end is 30, leaving 2 bytes for the tail.
            val end = data.size - data.size % 3
            var index = 0
            var outIndex = 0
            // Each pass splits 24 bits from three bytes into four 6-bit values in the range 0 to
            // 63 and uses each as an index into map.
            while (index < end) {
                val first = data[index]
                val second = data[index + 1]
                val third = data[index + 2]
                index += 3
                // Byte.toInt sign-extends, so a byte 0xFF becomes -1 and shifting it would keep
                // the sign; masking with 0xff first gives 255, and 255 shr 2 is 63, a valid index.
                out[outIndex] = map[(first.toInt() and 0xff) shr 2]
                // The low 2 bits of the first byte move to the top of the second value and the
                // high 4 bits of the second byte fill the rest, so the byte boundary is split
                // across two output characters.
                out[outIndex + 1] = map[((first.toInt() and 3) shl 4) or ((second.toInt() and 0xff) shr 4)]
                out[outIndex + 2] = map[((second.toInt() and 0xf) shl 2) or ((third.toInt() and 0xff) shr 6)]
                out[outIndex + 3] = map[third.toInt() and 0x3f]
                outIndex += 4
            }
            // The remainder is 0, 1 or 2; with 0 nothing more is written and the output array is
            // already full.
            when (data.size - end) {
                // One leftover byte holds 8 bits: 6 go into the first character and the remaining
                // 2, shifted up with zero fill, into the second; the last two slots get the '='
                // padding character.
                1 -> {
                    val first = data[index]
                    out[outIndex] = map[(first.toInt() and 0xff) shr 2]
                    out[outIndex + 1] = map[(first.toInt() and 3) shl 4]
                    out[outIndex + 2] = '='.code.toByte()
                    out[outIndex + 3] = '='.code.toByte()
                }
                // Two leftover bytes hold 16 bits, enough for three characters with the last one
                // zero-filled in its low 2 bits, so only the final slot gets '='.
                2 -> {
                    val first = data[index]
                    val second = data[index + 1]
                    out[outIndex] = map[(first.toInt() and 0xff) shr 2]
                    out[outIndex + 1] = map[((first.toInt() and 3) shl 4) or ((second.toInt() and 0xff) shr 4)]
                    out[outIndex + 2] = map[(second.toInt() and 0xf) shl 2]
                    out[outIndex + 3] = '='.code.toByte()
                }
            }
            return builder.append(String(out, Charsets.UTF_8)).toString()
        }

        /**
         * The return type is Unit rather than Nothing, so Kotlin callers cannot rely on a call
         * ending the flow of control even though the body throws every time.
         */
        @JvmStatic
        fun throwIllegalArgumentException(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalStateException(message: String) {
            throw IllegalStateException(message)
        }

        /**
         * Behaves the same as throwIllegalStateException: both throw IllegalStateException with
         * the given message.
         */
        @JvmStatic
        fun throwInvalidState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun wrapWithDefaultMessage(source: x8.i, defaultMessage: String): D5.c_2 {
            return D5.c_2(0, source, defaultMessage)
        }

        @JvmStatic
        fun AboutScreen(
            state: app.settings2.SettingsViewState,
            onBackClicked: () -> Unit,
            onItemClicked: (app.settings2.AboutItemViewModel) -> Unit,
            composer: Q.o,
            changed: Int,
        ) {
            composer.U(-37809002)
            // Each parameter has a 3-bit slot: 0x6 for state, 0x30 for onBackClicked, 0x180 for
            // onItemClicked. When the caller left a slot clear, composer.h decides between the
            // higher and lower bit; with changed 0 and every check false, dirty becomes 2 or 16 or
            // 128, which is 146.
            var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onBackClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onItemClicked)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the lower bit of each slot, so the body is skipped only when
            // every slot holds its lower pattern and bit 0 is clear; if composer.h reported
            // onBackClicked, dirty would be 162, 162 and 0x93 gives 130, not 146, and the body
            // runs.
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.M()
            } else {
                // (dirty and 0x70) forwards the onBackClicked bits unchanged because onBackClicked
                // is also the second argument of this call and so sits in the same slot; 0xc00 is
                // set as a fixed flag on the fourth slot.
                s3.d_2.e(
                    android.support.v4.media.session.a_2.Q(2131755309, composer), onBackClicked, null,
                    Y.b_2.b(2126360376, C6.u_2(5, state, onItemClicked), composer), composer,
                    (dirty and 0x70) or 0xc00, 4
                )
            }
            // The scope gets a value capturing the three arguments and the original changed bits,
            // not dirty, so whatever later uses it works from the caller's flags rather than the
            // ones widened here.
            val scope = composer.r()
            if (scope != null) {
                scope.d = C6.h_2(state, onBackClicked, onItemClicked, changed, 8)
            }
        }

        @JvmStatic
        fun AboutItemRow(item: app.settings2.AboutItemViewModel, onClick: (app.settings2.AboutItemViewModel) -> Unit, composer: Q.o, changed: Int) {
            composer.U(396066051)
            // item is checked with composer.f while the lambda onClick is checked with composer.h,
            // the same split SelectableTabs uses between value parameters and function parameters.
            var dirty = if ((changed and 6) == 0) (if (composer.f(item)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the lower bits of both slots; 18 is 2 or 16, the pattern when
            // neither parameter was reported as different.
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.M()
            } else {
                val modifierRoot = c0.l_2.d
                composer.S(-1834500746)
                // The click handler must be rebuilt when either input was reported different:
                // onClick's slot holding 32 or item's slot holding 4.
                val invalid = (dirty and 0x70) == 32 || (dirty and 0xe) == 4
                var clickHandler = composer.H()
                // The stored value from composer.H is replaced, and handed to composer.c0, when an
                // input differs or when it is identical to Q.k_2.a; otherwise the previously
                // stored handler is reused.
                if (invalid || clickHandler === Q.k_2.a) {
                    clickHandler = app.gallery.ui.LambdaRunner(11, onClick, item)
                    composer.c0(clickHandler)
                }
                val onRowClick = clickHandler as () -> Unit
                composer.p(false)
                // The row is made clickable with the stored handler before the padding from the
                // theme's C value is applied around it.
                val modifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.c_2.c(modifierRoot, false, null, onRowClick, 7), 1.0F
                    ),
                    H7.f_2.c(composer).C
                )
                // The displayed text comes from the string resource named by item.titleRes, so an
                // item with an unknown resource id fails here.
                val text = android.support.v4.media.session.a_2.Q(item.titleRes, composer)
                val style = H7.e_2.a_3.g
                a2_2.b(
                    text, modifier, H7.f_2.b(composer).m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 0, 0, 65528
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A7.b_2(changed, 15, item, onClick)
            }
        }

        @JvmStatic
        fun AboutRoute(viewModel: app.settings2.SettingsViewModel, composer: Q.o, changed: Int) {
            composer.U(-1307332394)
            // With only one parameter, dirty covers just the 0x6 slot plus the caller's other
            // bits.
            val dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
            // 3 keeps bit 0 and the lower slot bit; 2 means viewModel was not reported different
            // and bit 0 is clear.
            if ((dirty and 3) == 2 && composer.y()) {
                composer.M()
            } else {
                // The state flow's current value is read through Q.d_2.u and cast to
                // SettingsViewState, so a flow holding any other type fails with a
                // ClassCastException here.
                val state = Q.d_2.u(viewModel.state.r as P_2, composer).value as app.settings2.SettingsViewState
                val resumeEvent = Lifecycle.Event.ON_RESUME
                composer.S(632759260)
                val resumeChanged = composer.h(viewModel)
                var onResume = composer.H()
                val empty = Q.k_2.a
                // Each of the three callbacks below is rebuilt only when composer.h reports the
                // view model changed or nothing was stored yet, so recompositions with the same
                // view model keep the same callback objects.
                if (resumeChanged || onResume === empty) {
                    onResume = app.gallery.ui.LambdaDispatcher(25, viewModel)
                    composer.c0(onResume)
                }
                val onResumeAction = onResume as () -> Unit
                composer.p(false)
                // The resume action is paired with Lifecycle.Event.ON_RESUME and passed to
                // s3.d_2.c with the fixed flag 6.
                s3.d_2.c(resumeEvent, null, onResumeAction, composer, 6)
                composer.S(632762032)
                val backChanged = composer.h(viewModel)
                var onBack = composer.H()
                if (backChanged || onBack === empty) {
                    // The back callback is built from the view model, its Java class, the method
                    // name and its JVM descriptor, and stored cast to r8.f_2 before being cast
                    // again to a function type for AboutScreen.
                    val backReference =
                        B0.r_2(0, viewModel, app.settings2.SettingsViewModel::class.java, "onBackClicked", "onBackClicked()V", 0, 15)
                    composer.c0(backReference)
                    onBack = backReference
                }
                val onBackReference = onBack as r8.f_2
                composer.p(false)
                composer.S(632763120)
                val itemChanged = composer.h(viewModel)
                var onItem = composer.H()
                if (itemChanged || onItem === empty) {
                    // Same construction for the item callback, whose descriptor names a single
                    // object parameter and a void return.
                    val itemReference = B0.t_2(
                        1, viewModel, app.settings2.SettingsViewModel::class.java, "onItemClicked",
                        "onItemClicked(Lcom/example/launcher/feature/settings/about/AboutViewModel\$AboutItemViewModel;)V",
                        0, 16
                    )
                    composer.c0(itemReference)
                    onItem = itemReference
                }
                val onItemReference = onItem as r8.f_2
                composer.p(false)
                // changed is passed as 0, so AboutScreen asks the composer about all three of its
                // parameters instead of trusting flags from here.
                AboutScreen(state, onBackReference as () -> Unit, onItemReference as (app.settings2.AboutItemViewModel) -> Unit, composer, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = H6.b_2(changed, 5, viewModel)
            }
        }

        @JvmStatic
        fun SelectableTabs(
            tabs: z0_2,
            modifier: c0.o,
            onSelect: (r.j_2) -> r.v_2,
            alignment: c0.c_2,
            onTabClick: (Any?) -> Any?,
            content: Y.a_2,
            composer: Q.o,
            changed: Int,
        ) {
            composer.U(-114689412)
            // Six slots in order: tabs 0x6, modifier 0x30, onSelect 0x180, alignment 0xc00,
            // onTabClick 0x6000, content 0x30000; the two lambda parameters are checked with
            // composer.h and the others with composer.f.
            var dirty = if ((changed and 6) == 0) (if (composer.f(tabs)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onSelect)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onTabClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 and the lower bit of all six slots; 74898 is that mask without
            // bit 0, so skipping needs every slot unreported and bit 0 clear.
            if ((0x12493 and dirty) == 74898 && composer.y()) {
                composer.M()
            } else {
                val layoutDirection = composer.k(B0_2.l) as W0.k_2
                // tabsChanged is true only when the tabs slot holds 4; the scope, the state list
                // and the content map are all rebuilt together when it is.
                val tabsChanged = (dirty and 0xe) == 4
                var scopeValue = composer.H()
                val empty = Q.k_2.a
                if (tabsChanged || scopeValue === empty) {
                    // The scope object holds tabs and alignment; a new one is created only for new
                    // tabs, so later alignment changes reach it through the b field write further
                    // down, not through rebuilding.
                    scopeValue = r.j_2(tabs, alignment)
                    composer.c0(scopeValue)
                }
                val transitionScope = scopeValue as r.j_2
                var statesValue = composer.H()
                if (tabsChanged || statesValue === empty) {
                    // The list of states to display starts with just the current state of tabs.a.
                    val states = a0.p_2()
                    statesValue = states
                    states.addAll(arrayOf<Any?>(tabs.a.u()).toList())
                    composer.c0(statesValue)
                }
                val currentStates = statesValue as a0.p_2
                var mapValue = composer.H()
                if (tabsChanged || mapValue === empty) {
                    mapValue = E_2<Any?, Any?>()
                    composer.c0(mapValue)
                }
                val contentMap = mapValue as E_2<Any?, Any?>
                val containsCurrent = currentStates.contains(tabs.a.u())
                val currentState = tabs.a
                // If the current state has dropped out of the list, the list is reset to contain
                // it alone before any target handling.
                if (!containsCurrent) {
                    currentStates.clear()
                    currentStates.add(currentState.u())
                }
                val targetState = tabs.d
                // When current and target agree the transition is settled: the list collapses to
                // the single current state and the stored alignment is refreshed.
                if (currentState.u() == targetState.value) {
                    if (currentStates.size != 1 || currentStates[0] != currentState.u()) {
                        currentStates.clear()
                        currentStates.add(currentState.u())
                    }
                    // contentMap.c is called when contentMap.e is not 1 or when contentMap.a
                    // reports the current state; the content is rebuilt below whenever both states
                    // are not reported by contentMap.a.
                    if (contentMap.e != 1 || contentMap.a(currentState.u())) {
                        contentMap.c()
                    }
                    transitionScope.b = alignment
                }
                // A new target not yet in the list either replaces the entry whose onTabClick
                // result matches its own or is appended. With list [A] and target B, a different
                // key gives [A, B]; a key equal to A's gives [B].
                if (currentState.u() != targetState.value && !currentStates.contains(targetState.value)) {
                    val matchIndex = currentStates.indexOfFirst { onTabClick(it) == onTabClick(targetState.value) }
                    if (matchIndex == -1) {
                        currentStates.add(targetState.value)
                    } else {
                        currentStates[matchIndex] = targetState.value
                    }
                }
                val contentLookup: p.P_2
                // The stored content map is reused only when contentMap.a reports both the target
                // and the current state; otherwise every entry is rebuilt from the present list.
                if (contentMap.a(targetState.value) && contentMap.a(currentState.u())) {
                    composer.S(915535767)
                    composer.p(false)
                    contentLookup = contentMap
                } else {
                    composer.S(912931457)
                    contentMap.c()
                    val size = currentStates.size
                    for (index in 0 until size) {
                        val stateForContent = currentStates[index]
                        // Each state in the list gets its own stored content built from tabs, that
                        // state, onSelect, the scope, the list and content.
                        contentMap.i(
                            stateForContent,
                            Y.b_2.b(
                                885640742,
                                r.c_2(tabs, stateForContent, onSelect, transitionScope, currentStates, content),
                                composer
                            )
                        )
                    }
                    contentLookup = contentMap
                    composer.p(false)
                }
                val segment = tabs.f()
                val scopeChanged = composer.f(transitionScope)
                // The transform from onSelect is recomputed when tabs.f() or the scope was
                // reported different, so onSelect runs again on those changes and not on every
                // pass.
                val transformInvalid = composer.f(segment) or scopeChanged
                var transformValue = composer.H()
                if (transformInvalid || transformValue === empty) {
                    transformValue = onSelect(transitionScope)
                    composer.c0(transformValue)
                }
                val contentTransform = transformValue as r.v_2
                val animatingChanged = composer.f(transitionScope)
                var animatingValue = composer.H()
                // This boolean is stored per scope and starts false; it is set false once the
                // transition is settled and true while unsettled with a non-null size transform,
                // and otherwise keeps its last value.
                if (animatingChanged || animatingValue === empty) {
                    animatingValue = Q.d_2.I(false)
                    composer.c0(animatingValue)
                }
                val shouldAnimateSize = animatingValue as a0_2<Any?>
                val sizeTransform = Q.d_2.N(contentTransform.d, composer)
                val transition = transitionScope.a
                if (transition.a.u() == transition.d.value) {
                    shouldAnimateSize.value = false
                } else if (sizeTransform.value != null) {
                    shouldAnimateSize.value = true
                }
                val animateSize = shouldAnimateSize.value as Boolean
                var sizeModifier: c0.o = c0.l_2.d
                // Only when that flag is set does a size animation exist; its modifier is stored
                // and rebuilt only when the animation object is reported different.
                if (animateSize) {
                    composer.S(249037309)
                    val twoWayConverter = H0_2.h
                    val sizeAnimation = E0_2.a(transitionScope.a, twoWayConverter, null, composer, 0, 2)
                    val animationChanged = composer.f(sizeAnimation)
                    var modifierValue = composer.H()
                    if (animationChanged || modifierValue === empty) {
                        val transform = sizeTransform.value as O_2?
                        if (transform == null || transform.a) {
                            sizeModifier = H3.b_2.x(sizeModifier)
                        }
                        modifierValue = sizeModifier.n(r.i(transitionScope, sizeAnimation, sizeTransform))
                        composer.c0(modifierValue)
                    }
                    sizeModifier = modifierValue as c0.o
                    composer.p(false)
                } else {
                    composer.S(249353726)
                    composer.p(false)
                }
                val layoutModifier = modifier.n(sizeModifier)
                var policyValue = composer.H()
                // The measure policy is built from the first scope only, because its rebuild
                // condition is just the Q.k_2.a identity check.
                if (policyValue === empty) {
                    policyValue = r.e_2(transitionScope)
                    composer.c0(policyValue)
                }
                val measurePolicy = policyValue as r.e_2
                val keyHash = composer.P
                val locals = composer.m()
                // The layout node step used throughout this file: read composer.P and composer.m,
                // build the modified element, then call composer.l with A0.k_2.b when composer.O
                // is true or composer.f0 otherwise, and set the policy, locals, key and modifier
                // through the A0.k_2 setters.
                val materialized = c0.a_2.d(composer, layoutModifier)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, measurePolicy, A0.k_2.f)
                Q.d_2.P(composer, locals, A0.k_2.e)
                val setKeyHash = A0.k_2.g
                // The key setter runs when composer.O is true or the stored value differs from
                // keyHash; otherwise the stored key is kept.
                if (composer.O || composer.H() != keyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                Q.d_2.P(composer, materialized, A0.k_2.d)
                composer.S(-1491001814)
                val count = currentStates.size
                // Every state in the list is emitted inside a group keyed by its onTabClick
                // result, so entries with equal keys are treated as the same slot across passes.
                for (index in 0 until count) {
                    val stateForContent = currentStates[index]
                    composer.Q(1908315325, onTabClick(stateForContent))
                    val stateContent = contentLookup.b(stateForContent) as Function2<Q.o, Int, Any?>?
                    if (stateContent == null) {
                        composer.S(-971711888)
                    } else {
                        composer.S(1908317105)
                        stateContent.invoke(composer, 0)
                    }
                    composer.p(false)
                    composer.p(false)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // The captured value repeats all six arguments with the caller's original changed
                // bits.
                scope.d = k1_2(tabs, modifier, onSelect, alignment, onTabClick, content, changed)
            }
        }

        @JvmStatic
        fun DrawOverlay(modifier: c0.o, content: (Any?) -> Unit, composer: Q.o, changed: Int) {
            composer.U(-932836462)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            // Same two-slot skip test as AboutItemRow: modifier via composer.f, content via
            // composer.h.
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.M()
            } else {
                z.d_2.b(composer, androidx.compose.ui.draw.a_2.a(modifier, content))
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = c0_2(changed, 12, modifier, content)
            }
        }

        // Packs x into the high and y into the low 32 bits.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            // Raw float bits are used, so any float including NaN or negative zero keeps its exact
            // pattern.
            val xBits = x.toRawBits().toLong()
            // Masking y is needed because a negative float has its sign bit set and Int to Long
            // sign-extends; without it y = -1f, raw 0xBF800000, would fill the upper half with
            // ones and erase x. For x = 1f and y = 2f the result is 0x3F80000040000000.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun SourceScreen(source: app.compose.AppModule, onSourceClick: () -> Unit, composer: Q.o, changed: Int) {
            composer.U(-152720340)
            // source is checked with composer.f and onSourceClick with composer.h, in the 0x6 and
            // 0x30 slots.
            var dirty = if ((changed and 6) == 0) (if (composer.f(source)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onSourceClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.M()
            } else {
                composer.T(1890788296)
                // The view model store owner is mandatory; without one the function throws before
                // anything is drawn.
                val owner = J1.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = H3.b_2.A(owner, composer)
                composer.T(1729797275)
                // Creation extras come from the owner when it implements
                // HasDefaultViewModelProviderFactory, otherwise from I1.a_2.b.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    I1.a_2.b
                }
                val created = s3.d_2.O(app.news3.NewsViewModel::class.java, owner, factory, extras, composer)
                composer.p(false)
                composer.p(false)
                val viewModel = created as app.news3.NewsViewModel
                // These two statements run each time this branch executes: the section is set to
                // source and loadNews is called with false.
                viewModel.currentSection = source
                viewModel.loadNews(false)
                // The cast to NewsState means the branches below see one of DesktopState,
                // NewsIdle, NewsLoading or Loaded, and anything else throws.
                val state = Q.d_2.u(viewModel.uiState.r as P_2, composer).value as app.news3.NewsState
                val resumeEvent = Lifecycle.Event.ON_RESUME
                composer.S(-925304419)
                val resumeChanged = composer.h(viewModel)
                var onResume = composer.H()
                val empty = Q.k_2.a
                // The resume action comes from e6.a_2 with argument 0; the retry and load more
                // actions below use 1 and 2, all rebuilt only when the view model is reported
                // different.
                if (resumeChanged || onResume === empty) {
                    onResume = e6.a_2(viewModel, 0)
                    composer.c0(onResume)
                }
                val onResumeAction = onResume as () -> Unit
                composer.p(false)
                s3.d_2.c(resumeEvent, null, onResumeAction, composer, 6)
                val modifierRoot = c0.l_2.d
                val columnModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0F)
                val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = c0.a_2.d(composer, columnModifier)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy = A0.k_2.f
                Q.d_2.P(composer, columnPolicy, setMeasurePolicy)
                val setLocals = A0.k_2.e
                Q.d_2.P(composer, columnLocals, setLocals)
                val setKeyHash = A0.k_2.g
                if (composer.O || composer.H() != columnKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = A0.k_2.d
                Q.d_2.P(composer, columnMaterialized, setModifier)
                val columnScope = y_2.a
                val centerVertically = c0.b_2.y
                // The row takes the c0.b_2.y alignment and fixed flag 48, and holds the weighted
                // title and the source button.
                val rowPolicy = z.a0_2.a(z.k_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = c0.a_2.d(composer, modifierRoot)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, rowPolicy, setMeasurePolicy)
                Q.d_2.P(composer, rowLocals, setLocals)
                if (composer.O || composer.H() != rowKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Q.d_2.P(composer, rowMaterialized, setModifier)
                // Weight 1.0 lets the title take the width left after the button.
                val titleModifier = z.c0_2.b(z.c0_2.a, modifierRoot, 1.0F)
                val title = android.support.v4.media.session.a_2.Q(source.label, composer)
                val titleStyle = H7.e_2.a_3.g
                a2_2.b(
                    title, titleModifier, H7.f_2.b(composer).m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, 0, 0, 65528
                )
                val minSize = 1f
                val buttonModifier = androidx.compose.foundation.layout.c_2.a(modifierRoot, minSize, minSize)
                val verticalPadding = H7.f_2.c(composer).A
                val horizontalPadding = H7.f_2.c(composer).B
                // Padding is given as horizontal, vertical, horizontal, vertical, from theme
                // values B and A.
                val contentPadding = T_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val strokeWidth = H7.f_2.c(composer).f0
                val strokeColor = H7.f_2.b(composer).t
                val border = w_2(strokeWidth, j0.S_2(strokeColor))
                v0_2.i(
                    onSourceClick, buttonModifier, false, G.f_2.a(H7.f_2.c(composer).c), null, null, border,
                    contentPadding, null, Y.b_2.b(-2017191944, C6.n_2(3, source), composer), composer,
                    ((dirty shr 3) and 0xe) or 0x30000030
                )
                // Closes the row; the column stays open until after the state branches.
                composer.p(true)
                if (state is app.news3.DesktopState) {
                    composer.S(-4260281)
                    // Ten skeleton rows are drawn with a divider after each of the first nine, so
                    // there are nine dividers and none after the last.
                    for (index in 0 until 10) {
                        ArticleSkeleton(6, composer)
                        composer.S(-554323193)
                        if (index < 9) {
                            ItemDivider(0, composer)
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                } else if (state is app.news3.NewsIdle) {
                    composer.S(-4005430)
                    composer.S(-554315345)
                    val retryChanged = composer.h(viewModel)
                    var onRetry = composer.H()
                    if (retryChanged || onRetry === empty) {
                        onRetry = e6.a_2(viewModel, 1)
                        composer.c0(onRetry)
                    }
                    val onRetryAction = onRetry as () -> Unit
                    composer.p(false)
                    // ErrorContent gets false and the retry action from the view model; 54 is a
                    // fixed flag value.
                    ErrorContent(false, onRetryAction, composer, 54)
                    composer.p(false)
                } else if (state is app.news3.NewsLoading) {
                    composer.S(-3752129)
                    composer.S(-554307205)
                    // The loading branch's handler comes from A7.a_2(22) and does not depend on
                    // the view model, so it is built once and never rebuilt.
                    var onRetry = composer.H()
                    if (onRetry === empty) {
                        onRetry = A7.a_2(22)
                        composer.c0(onRetry)
                    }
                    val onRetryAction = onRetry as () -> Unit
                    composer.p(false)
                    ErrorContent(true, onRetryAction, composer, 438)
                    composer.p(false)
                } else {
                    // Any state outside the four handled types ends the group it opened and throws
                    // NoWhenBranchMatchedException.
                    if (state !is app.news3.Loaded) {
                        composer.S(-554327772)
                        composer.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composer.S(-3526139)
                    composer.S(-554302687)
                    val articles = state.news as List<news.NewsItem>
                    for (article in articles) {
                        composer.S(-641450093)
                        // Each article's click handler is rebuilt when either the view model or
                        // that article is reported different.
                        val articleChanged = composer.h(viewModel) or composer.f(article)
                        var onArticleClick = composer.H()
                        if (articleChanged || onArticleClick === empty) {
                            onArticleClick = app.gallery.ui.LambdaRunner(8, viewModel, article)
                            composer.c0(onArticleClick)
                        }
                        val onArticleAction = onArticleClick as () -> Unit
                        composer.p(false)
                        ArticleRow(article, onArticleAction, composer, 6)
                        composer.S(-554295668)
                        // The comparison uses equals with the last element, so the divider is left
                        // out after the final article.
                        if (article != articles.last()) {
                            ItemDivider(0, composer)
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                    // The load more button is placed through columnScope.a with c0.b_2.B, the same
                    // value ErrorContent uses for its column's alignment.
                    val loadMoreModifier = columnScope.a(modifierRoot, c0.b_2.B)
                    val loadMoreText = android.support.v4.media.session.a_2.Q(2131755197, composer)
                    val colors = F_2.a(H7.f_2.b(composer).d, H7.f_2.b(composer).s, 0L, 0L, composer, 12)
                    val endPadding = H7.f_2.c(composer).A
                    val startPadding = H7.f_2.c(composer).A
                    composer.S(-554275890)
                    val loadMoreChanged = composer.h(viewModel)
                    var onLoadMore = composer.H()
                    if (loadMoreChanged || onLoadMore === empty) {
                        onLoadMore = e6.a_2(viewModel, 2)
                        composer.c0(onLoadMore)
                    }
                    val onLoadMoreAction = onLoadMore as () -> Unit
                    composer.p(false)
                    V4.a_2.k(
                        loadMoreText, loadMoreModifier, false, null, null, startPadding, endPadding, 0.0F, null,
                        colors, false, onLoadMoreAction, composer, 0, 0, 1436
                    )
                    composer.p(false)
                }
                // Closes the column opened at the top of this branch.
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A7.b_2(changed, 12, source, onSourceClick)
            }
        }

        @JvmStatic
        fun ItemDivider(changed: Int, composer: Q.o) {
            composer.U(-939793449)
            // Unlike the others, this skip test needs changed to be exactly 0, so any flag from
            // the caller forces the divider to be drawn again.
            if (changed == 0 && composer.y()) {
                composer.M()
            } else {
                W8.l_2.e(0.0F, 0, H7.f_2.b(composer).e, composer, null)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = e6.b_2(changed, 1)
            }
        }

        @JvmStatic
        fun ErrorContent(isError: Boolean, onRetry: () -> Unit, composer: Q.o, changed: Int) {
            composer.U(1075551341)
            // The first parameter here uses the 0x30 slot and the second 0x180, leaving 0x6
            // unused.
            var dirty = if ((changed and 0x30) == 0) (if (composer.g(isError)) 32 else 16) or changed else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onRetry)) 256 else 128)
            }
            // 0x91 keeps bit 0 and the lower bits of the two used slots; 144 is 16 or 128.
            if ((dirty and 0x91) == 144 && composer.y()) {
                composer.M()
            } else {
                O4.a_2.l(H7.f_2.c(composer).E, composer, 0, 0)
                val fillWidth = androidx.compose.foundation.layout.c_2.d(c0.l_2.d, 1.0F)
                val paddedModifier = androidx.compose.foundation.layout.b_2.l(H7.f_2.c(composer).C, 0.0F, 2, fillWidth)
                val centerHorizontally = c0.b_2.B
                val columnPolicy = z.v_2.a(z.k_2.c, centerHorizontally, composer, 48)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = c0.a_2.d(composer, paddedModifier)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, columnPolicy, A0.k_2.f)
                Q.d_2.P(composer, locals, A0.k_2.e)
                val setKeyHash = A0.k_2.g
                if (composer.O || composer.H() != keyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                Q.d_2.P(composer, materialized, A0.k_2.d)
                val title = android.support.v4.media.session.a_2.Q(2131755196, composer)
                val typography = H7.e_2.a_3
                val titleStyle = typography.f
                a2_2.b(
                    title, null, H7.f_2.b(composer).m, 0L, null, null, null, 0L, null, U0.i(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 0, 0, 65018
                )
                O4.a_2.l(H7.f_2.c(composer).z, composer, 0, 0)
                a2_2.b(
                    android.support.v4.media.session.a_2.Q(2131755195, composer), null, H7.f_2.b(composer).m, 0L,
                    null, null, null, 0L, null, U0.i(3), 0L, 0, false, 0, 0, null, typography.m, composer, 0, 0, 65018
                )
                O4.a_2.l(H7.f_2.c(composer).B, composer, 0, 0)
                val retryText = android.support.v4.media.session.a_2.Q(2131755090, composer)
                val endPadding = H7.f_2.c(composer).A
                V4.a_2.k(
                    retryText, null, false, null, null, H7.f_2.c(composer).A, endPadding, 0.0F, null, null, isError,
                    onRetry, composer, 0, (dirty shr 3) and 0x7e, 926
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = H6.c_2(isError, onRetry, changed, 1)
            }
        }

        @JvmStatic
        fun ArticleRow(item: news.NewsItem, onClick: () -> Unit, composer: Q.o, changed: Int) {
            composer.U(892745424)
            // As in ErrorContent, the slots start at 0x30: item via composer.f, onClick via
            // composer.h.
            var dirty = if ((changed and 0x30) == 0) (if (composer.f(item)) 32 else 16) or changed else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 256 else 128)
            }
            if ((dirty and 0x91) == 144 && composer.y()) {
                composer.M()
            } else {
                // The same shape built from theme value d is used both to clip the image and for
                // its border.
                val imageShape = G.f_2.a(H7.f_2.c(composer).d)
                O4.a_2.l(H7.f_2.c(composer).B, composer, 0, 0)
                val modifierRoot = c0.l_2.d
                // The whole row is clickable and fills the width; text sits in a weighted column
                // on the left and the optional image on the right.
                val rowModifier = androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0F), false, null, onClick, 7
                )
                val horizontalStart = z.k_2.a
                val top = c0.b_2.x
                val rowPolicy = z.a0_2.a(horizontalStart, top, composer, 0)
                val rowKeyHash = composer.P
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
                val setKeyHash = A0.k_2.g
                if (composer.O || composer.H() != rowKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = A0.k_2.d
                Q.d_2.P(composer, rowMaterialized, setModifier)
                val textColumnModifier = z.c0_2.b(z.c0_2.a, modifierRoot, 1.0F)
                val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = c0.a_2.d(composer, textColumnModifier)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, columnPolicy, setMeasurePolicy)
                Q.d_2.P(composer, columnLocals, setLocals)
                if (composer.O || composer.H() != columnKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Q.d_2.P(composer, columnMaterialized, setModifier)
                val headerPolicy = z.a0_2.a(horizontalStart, top, composer, 0)
                val headerKeyHash = composer.P
                val headerLocals = composer.m()
                val headerMaterialized = c0.a_2.d(composer, modifierRoot)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, headerPolicy, setMeasurePolicy)
                Q.d_2.P(composer, headerLocals, setLocals)
                if (composer.O || composer.H() != headerKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                Q.d_2.P(composer, headerMaterialized, setModifier)
                val publisher = item.provider
                val typography = H7.e_2.a_3
                val labelStyle = typography.k
                a2_2.b(
                    publisher, null, H7.f_2.b(composer).m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 0, 0, 65530
                )
                O4.a_2.i(H7.f_2.c(composer).z, composer, 0, 0)
                composer.S(-1366156555)
                // Age of the article in seconds, shown in the largest fitting unit.
                val ageSeconds = System.currentTimeMillis() / 1000 - item.publishEpoch
                val age: String
                // Zero or negative ages give an empty label. Otherwise the largest unit below the
                // next bound is chosen and divided with truncation: 59 gives 59 seconds, 7199
                // gives 1 hour, 7200 gives 2 hours, and 86400 moves to the day resource with 1.
                if (ageSeconds <= 0L) {
                    composer.S(2048877820)
                    composer.p(false)
                    age = ""
                } else if (ageSeconds < 60L) {
                    composer.S(-903737642)
                    age = android.support.v4.media.session.a_2.R(2131755328, arrayOf<Any>(ageSeconds), composer)
                    composer.p(false)
                } else if (ageSeconds < 3600L) {
                    composer.S(-903735077)
                    age = android.support.v4.media.session.a_2.R(2131755327, arrayOf<Any>(ageSeconds / 60), composer)
                    composer.p(false)
                } else if (ageSeconds < 86400L) {
                    composer.S(-903732192)
                    age = android.support.v4.media.session.a_2.R(2131755326, arrayOf<Any>(ageSeconds / 3600), composer)
                    composer.p(false)
                } else {
                    composer.S(-903729660)
                    age = android.support.v4.media.session.a_2.R(2131755325, arrayOf<Any>(ageSeconds / 86400), composer)
                    composer.p(false)
                }
                composer.p(false)
                a2_2.b(
                    age, null, H7.f_2.b(composer).n, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.k, composer, 0, 0, 65530
                )
                composer.p(true)
                O4.a_2.l(H7.f_2.c(composer).z, composer, 0, 0)
                val titleColor = H7.f_2.b(composer).m
                a2_2.b(
                    item.title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.h, composer, 0, 0, 65530
                )
                composer.p(true)
                composer.S(-1642778285)
                val imageUrl = item.thumbnailUrl
                // The image and its spacer appear only when thumbnailUrl is non-null; otherwise
                // the row has only the text column.
                if (imageUrl != null) {
                    O4.a_2.i(H7.f_2.c(composer).B, composer, 0, 0)
                    val imageModifier = android.support.v4.media.session.a_2.t(
                        H3.b_2.w(
                            androidx.compose.foundation.layout.c_2.k(modifierRoot, H7.f_2.c(composer).R), imageShape
                        ),
                        1, H7.f_2.b(composer).t, imageShape
                    )
                    // The image request is built from the Context read from LocalContext and given
                    // the URL through its c field.
                    val request = t2.d_2(composer.k(LocalContext) as Context)
                    request.c = imageUrl
                    g2.l_2.a(request.a(), imageModifier, null, y0.j_2.a, composer, 1572912, 0, 1976)
                }
                composer.p(false)
                composer.p(true)
                O4.a_2.l(H7.f_2.c(composer).B, composer, 0, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A7.b_2(changed, 13, item, onClick)
            }
        }

        @JvmStatic
        fun ArticleSkeleton(changed: Int, composer: Q.o) {
            composer.U(927132724)
            // The skip test looks only at bit 0 of changed; SourceScreen passes 6, so 6 and 1 is 0
            // and skipping depends on composer.y alone.
            if ((changed and 1) == 0 && composer.y()) {
                composer.M()
            } else {
                O4.a_2.l(H7.f_2.c(composer).B, composer, 0, 0)
                val modifierRoot = c0.l_2.d
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0F)
                val rowPolicy = z.a0_2.a(z.k_2.a, c0.b_2.x, composer, 0)
                val rowKeyHash = composer.P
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
                val setKeyHash = A0.k_2.g
                if (composer.O || composer.H() != rowKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = A0.k_2.d
                Q.d_2.P(composer, rowMaterialized, setModifier)
                val columnModifier = z.c0_2.b(z.c0_2.a, modifierRoot, 1.0F)
                val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                val columnKeyHash = composer.P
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
                if (composer.O || composer.H() != columnKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Q.d_2.P(composer, columnMaterialized, setModifier)
                // Three placeholder bars take width fractions 0.5, 1.0 and 0.7 with height from
                // theme value S, separated by spacers from theme value z.
                Q4.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(modifierRoot, 0.5F), H7.f_2.c(composer).S
                    ),
                    0.0F, composer, 0, 2
                )
                O4.a_2.l(H7.f_2.c(composer).z, composer, 0, 0)
                Q4.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0F), H7.f_2.c(composer).S
                    ),
                    0.0F, composer, 0, 2
                )
                O4.a_2.l(H7.f_2.c(composer).z, composer, 0, 0)
                Q4.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(modifierRoot, 0.7F), H7.f_2.c(composer).S
                    ),
                    0.0F, composer, 0, 2
                )
                composer.p(true)
                O4.a_2.i(H7.f_2.c(composer).B, composer, 0, 0)
                // A square block of theme size R sits where ArticleRow puts its image, with theme
                // corner value d.
                Q4.a_2.b(
                    androidx.compose.foundation.layout.c_2.k(modifierRoot, H7.f_2.c(composer).R),
                    H7.f_2.c(composer).d, composer, 0, 0
                )
                composer.p(true)
                O4.a_2.l(H7.f_2.c(composer).B, composer, 0, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = e6.b_2(changed, 0)
            }
        }

        @JvmStatic
        fun PageIndicator(
            pageCount: Int,
            selectedIndex: Int,
            modifier: c0.o,
            showIcon: Boolean,
            inactiveColor: Long,
            activeColor: Long,
            borderColor: Long,
            composer: Q.o,
            changed: Int,
            defaults: Int,
        ) {
            composer.U(2008409261)
            var lastIsIcon = showIcon
            var inactive = inactiveColor
            var active = activeColor
            var border = borderColor
            // Slots: pageCount 0x6, selectedIndex 0x30, modifier 0x180, showIcon 0xc00, inactive
            // 0x6000, active 0x30000, border 0x180000.
            var dirty = if ((changed and 6) == 0) (if (composer.d(pageCount)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(selectedIndex)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            val showIconDefault = defaults and 8
            // Bit 8 of defaults means showIcon uses its default, so its slot is marked 0xc00
            // without asking the composer.
            if (showIconDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(lastIsIcon)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // A defaulted color gets the lower bit even if the value changed, because the
                // theme color is used in its place.
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.e(inactive)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.e(active)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // borderColor's slot is always set to 0x80000 and never compared.
                dirty = dirty or 0x80000
            }
            // 0x92493 keeps bit 0 and the lower bit of all seven slots; 599186 is that mask
            // without bit 0.
            if ((dirty and 0x92493) == 599186 && composer.y()) {
                composer.M()
            } else {
                composer.O()
                // When bit 0 of changed is set and composer.x is false the defaults are not
                // applied and the passed values stand; otherwise defaulted parameters take their
                // default values.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.M()
                } else {
                    lastIsIcon = if (showIconDefault != 0) false else lastIsIcon
                    inactive = if ((defaults and 0x10) != 0) H7.f_2.b(composer).U else inactive
                    active = if ((defaults and 0x20) != 0) H7.f_2.b(composer).S else active
                    // In the defaults branch border always takes theme color T, whatever
                    // borderColor was passed.
                    border = H7.f_2.b(composer).T
                }
                composer.q()
                val plusIcon = O2.v0_2(
                    "M12,2.204C12,1.376 11.328,0.704 10.5,0.704C9.671,0.704 9,1.376 9,2.204V9.52H1.685C0.856,9.52 0.185,10.191 0.185,11.02C0.185,11.848 0.856,12.52 1.685,12.52H9V19.835C9,20.664 9.671,21.335 10.5,21.335C11.328,21.335 12,20.664 12,19.835V12.52H19.315C20.144,12.52 20.815,11.848 20.815,11.02C20.815,10.191 20.144,9.52 19.315,9.52H12V2.204Z",
                    21.0F, 22.0F
                )
                val inset = 4f
                // inset 4f is used as bottom padding here and again as the border argument for the
                // selected dot.
                val rowModifier = androidx.compose.foundation.layout.b_2.n(modifier, 0.0F, 0.0F, 0.0F, inset, 7)
                val rowPolicy = z.a0_2.a(z.k_2.e, c0.b_2.y, composer, 54)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = c0.a_2.d(composer, rowModifier)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, rowPolicy, A0.k_2.f)
                Q.d_2.P(composer, locals, A0.k_2.e)
                val setKeyHash = A0.k_2.g
                if (composer.O || composer.H() != keyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                Q.d_2.P(composer, materialized, A0.k_2.d)
                composer.S(1990331973)
                // Example: pageCount 3, selectedIndex 1, showIcon true gives a plain dot for page
                // 0, a bordered dot for page 1, and the icon for page 2; spacers go before pages 1
                // and 2 only.
                for (page in 0 until pageCount) {
                    composer.S(1990331459)
                    if (page > 0) {
                        z.d_2.b(composer, androidx.compose.foundation.layout.c_2.o(H7.f_2.c(composer).A))
                    }
                    composer.p(false)
                    val isSelected = selectedIndex == page
                    // The last page is drawn as an icon when requested.
                    val isIcon = lastIsIcon && page == pageCount - 1
                    val targetSize: Float
                    if (isSelected) {
                        composer.S(770167923)
                        targetSize = H7.f_2.c(composer).i
                    } else {
                        composer.S(770168939)
                        targetSize = H7.f_2.c(composer).h
                    }
                    composer.p(false)
                    // Size and color are animated per page, labeled with the page number plus
                    // "size" or "color", toward theme size i for the selected page and h
                    // otherwise.
                    val size = s.h_2.a(
                        targetSize, null, com.google.android.gms.internal.measurement.E0_2.n(page, "size"), composer,
                        0, 10
                    )
                    val color = N_2.a(
                        if (isSelected) active else inactive, null,
                        com.google.android.gms.internal.measurement.E0_2.n(page, "color"), composer, 0, 10
                    )
                    var dotModifier: c0.o = c0.l_2.d
                    // The icon branch draws painter 2131165342 tinted with the animated color at
                    // fixed size i; the selected case adds the path outline built from the path
                    // string above.
                    if (isIcon) {
                        composer.S(-1894267143)
                        val aligned: c0.o = VerticalAlignElement()
                        composer.S(770183037)
                        if (isSelected) {
                            val strokeWidth = 1f
                            dotModifier = I3.b_2.A0(
                                plusIcon, border, strokeWidth, strokeWidth, strokeWidth, composer, 224262, 32
                            )
                        }
                        composer.p(false)
                        val iconModifier =
                            androidx.compose.foundation.layout.c_2.k(aligned.n(dotModifier), H7.f_2.c(composer).i)
                        val painter = W8.l_2.G(2131165342, composer)
                        val tint = (color.value as j0.r_2).a
                        r0_2.a(
                            painter, android.support.v4.media.session.a_2.Q(2131755099, composer), iconModifier, tint,
                            composer, 0, 0
                        )
                        composer.p(false)
                    } else {
                        composer.S(-1893437397)
                        val aligned: c0.o = VerticalAlignElement()
                        composer.S(770209921)
                        // A plain dot is bordered only when selected; its size follows the
                        // animated size, and its color is drawn with shape G.f_2.a.
                        if (isSelected) {
                            dotModifier = I3.b_2.B0(dotModifier, G.f_2.a, border, inset, 1, composer, 27654, 48)
                        }
                        composer.p(false)
                        z.o.a(
                            androidx.compose.foundation.layout.c_2.k(
                                androidx.compose.foundation.a_2.b(
                                    H3.b_2.w(aligned.n(dotModifier), G.f_2.a), (color.value as j0.r_2).a, J_2.a
                                ),
                                (size.value as W0.e_2).d
                            ),
                            composer, 0
                        )
                        composer.p(false)
                    }
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // The captured value holds the resolved values, so a later use gets the defaults
                // already applied while keeping the original changed and defaults bits.
                scope.d = app.apps2.J_2(pageCount, selectedIndex, modifier, lastIsIcon, inactive, active, border, changed, defaults)
            }
        }

        @JvmStatic
        fun buildParagraph(
            text: String,
            style: K_2,
            constraints: Long,
            density: W0.b_2,
            fontFamilyResolver: O0.n_2,
            spanStyles: List<Nothing> = emptyList(),
            maxLines: Int,
        ): J0.a_2 {
            // Placeholders are always empty; only spanStyles can be supplied, and its element type
            // is Nothing, so only an empty list can be passed.
            val placeholders = emptyList<Nothing>()
            return J0.a_2(
                R0.d_2(text, style, spanStyles, placeholders, fontFamilyResolver, density), maxLines, false,
                constraints
            )
        }

        @JvmStatic
        fun SelectionGrid(selection: n7.c_2, onClick: (n7.c_2) -> Unit, composer: Q.o, changed: Int) {
            composer.U(41867908)
            var dirty = if ((changed and 6) == 0) (if (composer.f(selection)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.M()
            } else {
                // Options come from n7.c_2.x, not from a parameter, so every grid shows the same
                // option set and selection only marks one of them.
                val empty = Q.k_2.a
                // Options are laid out in rows of four.
                val rows = n7.c_2.x.chunked(4)
                val modifierRoot = c0.l_2.d
                val columnPolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = c0.a_2.d(composer, modifierRoot)
                val constructor = A0.k_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                Q.d_2.P(composer, columnPolicy, A0.k_2.f)
                Q.d_2.P(composer, columnLocals, A0.k_2.e)
                val setKeyHash = A0.k_2.g
                if (composer.O || composer.H() != columnKeyHash) {
                    com.google.android.gms.internal.measurement.E0_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Q.d_2.P(composer, columnMaterialized, A0.k_2.d)
                composer.S(586281753)
                for (row in rows) {
                    val rowPolicy = z.a0_2.a(z.k_2.a, c0.b_2.x, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = c0.a_2.d(composer, modifierRoot)
                    val rowConstructor = A0.k_2.b
                    composer.W()
                    if (composer.O) {
                        composer.l(rowConstructor)
                    } else {
                        composer.f0()
                    }
                    Q.d_2.P(composer, rowPolicy, A0.k_2.f)
                    Q.d_2.P(composer, rowLocals, A0.k_2.e)
                    val setRowKeyHash = A0.k_2.g
                    if (composer.O || composer.H() != rowKeyHash) {
                        com.google.android.gms.internal.measurement.E0_2.s(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    Q.d_2.P(composer, rowMaterialized, A0.k_2.d)
                    val rowScope = z.c0_2.a
                    // maxOf over a constant gives 1.0 for any non-empty row, so every option has
                    // weight 1.
                    val rowWeight = row.maxOf { 1.0F }
                    // The last row of the 10-option example has 2 items, so a spacer of weight 2
                    // fills the place of the missing two.
                    val emptySlots = 4 - row.size
                    composer.S(923709132)
                    for (option in row) {
                        // Selection is matched by identity, so an equal but different option
                        // object is not marked.
                        val isSelected = selection === option
                        val label = option.d
                        composer.S(151953645)
                        // An option's handler is rebuilt when onClick's slot holds 32 or when
                        // composer.f reports the option different.
                        val optionChanged = ((dirty and 0x70) == 32) or composer.f(option)
                        var onOptionClick = composer.H()
                        if (optionChanged || onOptionClick === empty) {
                            onOptionClick = app.gallery.ui.LambdaRunner(14, onClick, option)
                            composer.c0(onOptionClick)
                        }
                        val onOptionAction = onOptionClick as () -> Unit
                        composer.p(false)
                        W8.l_2.b(
                            label, option.e, isSelected, null, rowWeight, 0.0F, 0.0F, null, onOptionAction, composer, 6,
                            232
                        )
                    }
                    composer.p(false)
                    composer.S(923722566)
                    if (emptySlots > 0) {
                        z.d_2.b(composer, z.c0_2.b(rowScope, modifierRoot, emptySlots.toFloat()))
                    }
                    composer.p(false)
                    composer.p(true)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = m7.g_2(selection, onClick, changed, 1)
            }
        }

        // Walks the child chain for a node matching the mask, stopping at the next layout node.
        @JvmStatic
        fun findChildNode(node: A0.n_2, mask: Int): c0.n_2? {
            // The walk starts at the node's d.t_3 and follows t_3 links.
            var child = (node as c0.n_2).d.t_3
            // The first child's r_3 is checked against the mask before walking; when nothing there
            // matches, no node is visited.
            if (child != null && (child.r_3 and mask) != 0) {
                while (child != null) {
                    val kindSet = child.i_2
                    // The bit-2 test comes before the mask test, so a node carrying both bit 2 and
                    // the mask ends the search with null instead of being returned; a mask of 2
                    // therefore never finds anything.
                    if ((kindSet and 2) != 0) {
                        return null
                    }
                    if ((kindSet and mask) != 0) {
                        return child
                    }
                    child = child.t_3
                }
                return null
            }
            return null
        }

        // Trace section names are limited to 127 characters.
        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // A 200-character name is cut to its first 127 characters; shorter names pass through
            // unchanged.
            Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
        }

        @JvmStatic
        fun collectInteractionAsState(interactionSource: y.j_2, composer: Q.o, changed: Int): a0_2<Boolean> {
            // The boolean state is created once with false and kept for all later passes.
            var stateValue = composer.H()
            val empty = Q.k_2.a
            if (stateValue === empty) {
                stateValue = Q.d_2.I(false)
                composer.c0(stateValue)
            }
            val activeState = stateValue as a0_2<Boolean>
            // ((changed and 0xe) xor 6) > 4 holds when the slot bits are 0 or bit 8 is set, and
            // only then is composer.f asked; a slot value of 4 counts as changed directly.
            // Example: slot 0 and composer.f true rebuilds; slot 2 does not.
            val sourceChanged =
                (((changed and 0xe) xor 6) > 4 && composer.f(interactionSource)) || (changed and 6) == 4
            var collector = composer.H()
            if (sourceChanged || collector === empty) {
                // The collector built from the source and the state is stored and passed with the
                // source to Q.d_2.f; the returned state is the same object on every pass.
                collector = y.f_2(interactionSource, activeState, null)
                composer.c0(collector)
            }
            Q.d_2.f(composer, interactionSource, collector as Function2<Any?, Any?, Any?>)
            return activeState
        }

        // Throws when a component is provided twice or the dependency graph has a cycle.
        @JvmStatic
        fun detectCycles(components: ArrayList<N3.c_2>) {
            // Providers are grouped by a key of provided type plus a flag; a component with e
            // equal to 0 uses flag false, any other uses true.
            val providers = HashMap<N3.k_2, MutableSet<N3.j_2>>(components.size)
            for (component in components) {
                // One node is made per component, shared by every type it provides.
                val node = N3.j_2(component)
                for (type in component.b as Set<N3.s_2>) {
                    val isValue = component.e == 0
                    val key = N3.k_2(type, !isValue)
                    if (!providers.containsKey(key)) {
                        providers[key] = HashSet()
                    }
                    val nodes = providers[key]!!
                    // A second provider for the same key throws only when the component being
                    // added has e equal to 0; components with other e values may share a key.
                    if (!nodes.isEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $type.")
                    }
                    nodes.add(node)
                }
            }
            for (nodes in providers.values) {
                for (node in nodes) {
                    for (dependency in node.a.c as Set<N3.l_2>) {
                        // Only dependencies with c equal to 0 create edges; b equal to 2 selects
                        // the flagged key. A dependency whose key has no provider is skipped.
                        if (dependency.c == 0) {
                            val isSet = dependency.b == 2
                            val dependencyNodes = providers[N3.k_2(dependency.a, isSet)] ?: continue
                            for (dependencyNode in dependencyNodes) {
                                // Edges run both ways: node.b lists what this node depends on, and
                                // the provider's c lists what depends on it.
                                node.b.add(dependencyNode)
                                dependencyNode.c.add(node)
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<N3.j_2>()
            for (nodes in providers.values) {
                allNodes.addAll(nodes)
            }
            val roots = HashSet<N3.j_2>()
            // Roots are nodes nothing depends on; removing them one at a time frees the
            // dependencies they point to.
            for (node in allNodes) {
                if (node.c.isEmpty()) {
                    roots.add(node)
                }
            }
            var processed = 0
            while (!roots.isEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (dependent in node.b as Set<N3.j_2>) {
                    // Once a dependency loses its last dependent it becomes a root, so every node
                    // outside a cycle is reached eventually.
                    dependent.c.remove(node)
                    if (dependent.c.isEmpty()) {
                        roots.add(dependent)
                    }
                }
            }
            // Example: A needs B and B needs A gives two nodes, each with a dependent, so no root
            // exists, processed stays 0 against a size of 2, and both are reported.
            if (processed == components.size) {
                return
            }
            val cyclic = ArrayList<N3.c_2>()
            for (node in allNodes) {
                // Only nodes with both a remaining dependent and a remaining dependency are
                // listed.
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    cyclic.add(node.a)
                }
            }
            throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cyclic.toArray()))
        }

        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            // Two nulls are equal through identity; a null first with a non-null second is false
            // without calling equals.
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun getAppProcesses(context: Context): ArrayList<v4.s_2> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // "activity" is the name for the ActivityManager service; when the service is missing
            // or returns no process list, an empty list is used.
            val systemService = context.getSystemService("activity")
            val manager = systemService as? ActivityManager
            val runningProcesses = manager?.runningAppProcesses
            val processes = (runningProcesses ?: emptyList()).filterNotNull()
            val ownProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
            for (info in processes) {
                // Only processes running under this app's uid are kept.
                if (info.uid == uid) {
                    ownProcesses.add(info)
                }
            }
            val details = ArrayList<v4.s_2>(ownProcesses.size)
            for (info in ownProcesses) {
                val infoProcessName = info.processName
                val pid = info.pid
                val importance = info.importance
                // The default process flag is true for the entry whose name equals the
                // application's own process name.
                val isDefaultProcess = info.processName == processName
                details.add(v4.s_2(pid, importance, infoProcessName, isDefaultProcess))
            }
            return details
        }

        // Also accepts the column name wrapped in backticks.
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            var columnIndex = cursor.getColumnIndex(name)
            if (columnIndex < 0) {
                // When the plain name is missing, the same name wrapped in backticks is tried
                // before giving up.
                columnIndex = cursor.getColumnIndex("`$name`")
                if (columnIndex < 0) {
                    columnIndex = -1
                }
            }
            if (columnIndex >= 0) {
                return columnIndex
            }
            // The error message lists the available columns; if reading them throws, the text
            // unknown is used and the failure is logged instead of hiding the missing column
            // error.
            val availableColumns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }
    }
}
