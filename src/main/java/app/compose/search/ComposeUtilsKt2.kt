@file:JvmName("ComposeUtilsKt2")

package app.compose.search

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.E0_2
import common.BoundsLambda
import common.PlacementLambda
import common.RestartLambda as CommonRestartLambda
import app.gallery.ui.LambdaDispatcher as ViewModelLambda
import app.contextmenu.model.ContextMenuUiModel as ContextMenuModel
import contextmenuui.ContextMenuAreaRestart
import contextmenuui.ContextMenuGestureHandler
import app.grid.CellStyle as DraggedItem
import app.desktop.item.AppDrawerItemUiModel as DrawerItemModel
import drawercontent.DrawerItemContent
import drawerlambda.DrawerRestartLambda
import item.ItemComposables
import item.ItemIconWithLabelRestart
import app.model.ItemLocation
import item.ItemStyle
import item.PlaceholderItemModel
import app.model.AppItemState as ItemModel
import offset.OffsetLambda
import onboarding.LoadFavoriteAppsTask
import onboarding.OnboardingContentRestart
import onboarding.ProgressCompletionEffect
import onboarding.StartZoomEffect
import onboarding.ZoomBoxRestart
import onboarding.ZoomFinishedListener
import app.style.StyleUiModel
import app.settings.SettingsViewModel
import app.settings.SettingsViewState
import app.theme.AppTheme
import app.theme.AppTypography
import widget.RestartLambda as WidgetRestartLambda
import app.widget.LocalWidgetHost
import widget.WidgetItemCardRestart
import app.widget.WidgetViewFactory
import widget.WidgetViewReset
import widget.WidgetViewUpdate
import kotlin.coroutines.coroutineContext
import app.compose.util.ComposeUtils

@JvmField
var pendingCount = 0

/**
 * Returns null when owner is not an androidx.lifecycle.j_2. Otherwise it reads a Context from the
 * AndroidCompositionLocals_androidKt.b local and follows baseContext links until it reaches a
 * c.l_2, then builds the factory from that context and the owner's
 * defaultViewModelProviderFactory. It throws IllegalStateException as soon as the walk meets a
 * context that is not a ContextWrapper, and composer.T and composer.p(false) bracket the work on
 * both paths.
 */
fun createHiltViewModelFactory(owner: androidx.lifecycle.Y_2, composer: Q.o): S7.f_2? {
    composer.T(1770922558)
    var factory: S7.f_2? = null
    if (owner is androidx.lifecycle.j_2) {
        var context: Context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val delegateFactory = owner.defaultViewModelProviderFactory
        // Unwraps the context chain until the hosting activity is found.
        while (true) {
            // This test runs before the c.l_2 test, so the walk ends with an exception rather than
            // looping once the chain bottoms out, and a c.l_2 is matched only if it is also a
            // ContextWrapper.
            if (context !is ContextWrapper) {
                throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
            }
            if (context is c.l_2) {
                // The first c.l_2 found wins; for a chain of wrapper, wrapper, c.l_2 this is
                // reached on the third pass.
                factory = S7.f_2.d(context, delegateFactory)
                break
            }
            context = context.baseContext
        }
    }
    composer.p(false)
    return factory
}

/**
 * Builds the views in code rather than by inflation: a FrameLayout with a fixed background color
 * holds one TextView whose text comes from context.getString. Each call returns a new pair of
 * views that is not yet attached.
 */
fun createErrorLayout(context: Context): FrameLayout {
    val layout = FrameLayout(context)
    layout.layoutParams = FrameLayout.LayoutParams(-1, -2, 17)
    layout.setBackgroundColor(-7829368)
    val view = TextView(context)
    view.text = context.getString(2131755349)
    view.layoutParams = FrameLayout.LayoutParams(-2, -2, 17)
    layout.addView(view)
    return layout
}

/**
 * Builds a pointer-input modifier on the base c0.l_2.d, keyed by Unit, rather than on a modifier
 * from the caller. Bit 0x10 of defaultsMask discards onPress and bit 0x20 discards onRelease, so a
 * mask of 0x30 passes null for both whatever the caller supplied. F7.e_2 gets the handlers in the
 * order press, release, gesture, end, start, followed by 1.0 and null.
 */
fun pointerGestures(
    onGesture: Function1<*, *>,
    onStart: Function0<*>,
    onEnd: Function0<*>,
    onPress: Function2<*, *, *>?,
    onRelease: Function2<*, *, *>?,
    defaultsMask: Int
): c0.o {
    val modifier = c0.l_2.d
    val pressHandler = if ((defaultsMask and 0x10) != 0) null else onPress
    val releaseHandler = if ((defaultsMask and 0x20) != 0) null else onRelease
    return u0.A_2.a(modifier, Unit, F7.e_2(pressHandler, releaseHandler, onGesture, onEnd, onStart, 1.0, null))
}

/**
 * Calls made while pendingCount is already zero leave it at zero instead of taking it negative.
 */
fun decrementPendingCount() {
    if (pendingCount > 0) pendingCount--
}

fun Long.formatDuration(): String {
    // The divisors and unit suffixes read the receiver as nanoseconds. Each branch picks the
    // largest unit that will not round up to 1000 of itself: 999_499 gives (999_499 + 500) / 1000
    // = 999 with µs, while 999_500 moves to ms and gives (999_500 + 500_000) / 1_000_000 = 1.
    val value: String = when {
        // Negative values subtract half a unit before the Long division, which truncates toward
        // zero, so rounding stays half away from zero on both sides: -1_500 gives (-2_000) / 1_000
        // = -2 with µs.
        this <= -999500000L -> O2.D0_2.i((this - 500000000) / 1000000000, " s ", StringBuilder())
        this <= -999500L -> O2.D0_2.i((this - 500000) / 1000000, " ms", StringBuilder())
        // Zero lands in this branch: (0 - 500) / 1000 truncates to 0, so zero and any value down
        // to -499 come out as 0 with µs.
        this <= 0L -> O2.D0_2.i((this - 500) / 1000, " µs", StringBuilder())
        this < 999500L -> O2.D0_2.i((this + 500) / 1000, " µs", StringBuilder())
        this < 999500000L -> O2.D0_2.i((this + 500000) / 1000000, " ms", StringBuilder())
        else -> O2.D0_2.i((this + 500000000) / 1000000000, " s ", StringBuilder())
    }

    // %6s right-aligns the text in a six-character field and leaves longer strings untouched. The
    // seconds suffix " s " carries a trailing space so that it is as wide as " ms" and " µs".
    return "%6s".format(value)
}

/**
 * Unpacks a Long laid out the way packFloats writes it, x bits in the high 32 and y bits in the
 * low 32, halves both values and passes the pair to s0.c_2.b; for packFloats(100f, 40f) it passes
 * 50f and 20f. The check first rejects the one packed value that the code treats as unspecified,
 * throwing IllegalStateException with that message.
 */
fun sizeCenter(size: Long): Long {
    check(size != 9205357640488583168L) { "Size is unspecified" }
    return s0.c_2.b(
        Float.fromBits((size shr 32).toInt()) / 2.0F,
        Float.fromBits((size and 0xffffffffL).toInt()) / 2.0F
    )
}

/**
 * Looks up the M1.x_2 model in the given store through L4.h_2, with the fixed factory M1.x_2.c and
 * extras I1.a_2.b. The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the
 * qualified class name, so every call against the same store uses the same key. qualifiedName is
 * null only for local or anonymous classes, the case the IllegalArgumentException covers, and the
 * final cast assumes the entry under that key is an M1.x_2.
 */
fun getNavControllerViewModel(viewModelStore: androidx.lifecycle.X_2): M1.x_2 {
    val factory = M1.x_2.c
    val extras = I1.a_2.b
    val provider = L4.h_2(viewModelStore, factory, extras)
    val modelClass = M1.x_2::class
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.j("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName), modelClass) as M1.x_2
}

/**
 * Attaches one s1.a_2 to a view lazily under tag key 2131296410. The first call creates and stores
 * it, and later calls return that same object unless something replaces the tag. A tag of another
 * type under that key makes the cast throw ClassCastException.
 */
fun getPoolingContainerHolder(view: View): s1.a_2 {
    var holder = view.getTag(2131296410) as s1.a_2?
    if (holder == null) {
        holder = s1.a_2()
        view.setTag(2131296410, holder)
    }
    return holder
}

/**
 * Resolves the string through the Context read from AndroidCompositionLocals_androidKt.b; the
 * value read from AndroidCompositionLocals_androidKt.a just before it is discarded. An unknown id
 * makes Resources.getString throw Resources.NotFoundException.
 */
fun stringResource(id: Int, composer: Q.o): String {
    composer.k(AndroidCompositionLocals_androidKt.a)
    return (composer.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
}

/**
 * Nulls the half-open range fromIndex until toIndex. Nothing happens when fromIndex >= toIndex,
 * and an index past the array end throws ArrayIndexOutOfBoundsException after the earlier slots
 * have already been cleared.
 */
fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

/**
 * Adds scrolling plus an overscroll effect to modifier for the given state and orientation,
 * handing everything to androidx.compose.foundation.gestures.b_2.b. Bit 0x40 of defaultsMask drops
 * bringIntoViewSpec, and lazyList passes 64. The effect is a t.n_2 built from the context and the
 * t.w0_2.a local when that local is non-null, and the shared t.u0_2.e otherwise. Before the scroll
 * modifier, the chain gets an axis-specific t.D_2 modifier (c for vertical, b for horizontal) and
 * then overscrollEffect.d().
 */
fun scrollableWithOverscroll(
    modifier: c0.o,
    state: w.d1_2,
    orientation: w.D0_2,
    enabled: Boolean,
    reverseDirection: Boolean,
    flingBehavior: w.z0_2?,
    interactionSource: y.j_2?,
    bringIntoViewSpec: D.q_2?,
    composer: Q.o,
    defaultsMask: Int
): c0.o {
    val viewSpec = if ((defaultsMask and 0x40) != 0) null else bringIntoViewSpec
    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
    val overscrollConfig = composer.k(t.w0_2.a) as t.v0_2?
    val overscrollEffect: t.x0
    if (overscrollConfig != null) {
        composer.S(1586021609)
        // The t.n_2 is rebuilt only when the context or the config object changes, or when the
        // slot still holds the Q.k_2.a marker; otherwise the stored instance is reused.
        val changed = composer.f(context) or composer.f(overscrollConfig)
        var cached = composer.H()
        if (changed || cached === Q.k_2.a) {
            cached = t.n_2(context, overscrollConfig)
            composer.c0(cached)
        }
        overscrollEffect = cached as t.n_2
        composer.p(false)
    } else {
        composer.S(1586120933)
        composer.p(false)
        overscrollEffect = t.u0_2.e
    }
    val vertical = w.D0_2.Vertical
    // In RTL, horizontal scrolling keeps the given direction; otherwise it is inverted.
    val reverse = if (composer.k(B0.B0_2.l) as W0.k_2 == W0.k_2.Rtl && orientation != vertical) reverseDirection else !reverseDirection
    // Worked cases for reverse: vertical with reverseDirection false passes true; horizontal in
    // LTR with false also passes true; horizontal in RTL with false passes false.
    return androidx.compose.foundation.gestures.b_2.b(
        modifier.n(if (orientation == vertical) t.D_2.c else t.D_2.b).n(overscrollEffect.d()),
        state, orientation, overscrollEffect, enabled, reverse, flingBehavior, interactionSource, viewSpec
    )
}

/**
 * Draws one drawer entry wrapped in contextMenuArea, or a placeholder at ItemLocation.APP_DRAWER
 * when the entry's key equals draggedItem. Each argument gets a three-bit slot in the dirty mask,
 * in parameter order: 0xe, 0x70, 0x380, 0x1c00, 0xe000. A slot left empty in changed is filled
 * from the comparison with the changed value (4, 32, 256, ...) or the unchanged value (2, 16, 128,
 * ...). For draggedItem, bit 0x1000 of changed switches the comparison from composer.f to
 * composer.h.
 */
fun drawerItem(
    model: DrawerItemModel,
    onUiEvent: Function1<*, *>,
    requestContextMenu: Function1<*, *>,
    draggedItem: DraggedItem?,
    modifier: c0.o,
    composer: Q.o,
    changed: Int
) {
    composer.U(-1241338869)
    var dirty = if ((changed and 6) == 0) (if (composer.h(model)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onUiEvent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(requestContextMenu)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val draggedChanged = if ((changed and 0x1000) == 0) composer.f(draggedItem) else composer.h(draggedItem)
        dirty = dirty or (if (draggedChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    // 0x2493 selects bit 0 and the unchanged marker of all five slots. The body is skipped only
    // when every slot reads unchanged, bit 0 is clear and composer.y() is true; a model slot of 4
    // alone is enough to run the body again.
    if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.M()
    } else if (model.key != draggedItem) {
        composer.S(1531304167)
        // The modifier goes to DrawerItemContent together with model and onUiEvent, while
        // contextMenuArea receives null for its own modifier.
        val content = Y.b_2.b(-1857328286, DrawerItemContent(model, modifier, onUiEvent), composer)
        // Shifting dirty left by three moves requestContextMenu's slot from 0x380 to 0x1c00, its
        // slot in contextMenuArea. The 0x30 and 0x180000 bits fill the slots of the constant true
        // and the content. Model's slot is left empty, so contextMenuArea compares model itself.
        // defaults 48 contains 0x20, so contextMenuArea replaces the false passed for enabled with
        // true.
        contextMenuArea(
            model.contextMenuModel, true, model.packageName, requestContextMenu, null, false, content, composer,
            ((dirty shl 3) and 0x1c00) or 0x180030, 48
        )
        composer.p(false)
    } else {
        // The dragged item leaves a placeholder in the drawer.
        composer.S(1531864616)
        // (dirty shr 9) and 0x70 moves modifier's slot from 0xe000 to the second slot of the
        // placeholder call, and 6 fills its first slot, which holds the constant location.
        I3.b_2.H(ItemLocation.APP_DRAWER, modifier, composer, ((dirty shr 9) and 0x70) or 6, 0)
        composer.p(false)
    }
    val scope = composer.r()
    if (scope != null) {
        // The scope from composer.r() receives a DrawerRestartLambda that holds every argument
        // plus the original changed value, not the computed dirty mask; nothing is stored when
        // composer.r() returns null.
        scope.d = DrawerRestartLambda(model, onUiEvent, requestContextMenu, draggedItem, modifier, changed, 2)
    }
}

/**
 * Lays out the item's icon and, unless model.location.hideLabel is set, its label, inside one
 * layout node whose measure policy comes from z.v_2.a. Defaults bits 2, 4 and 8 stand for
 * modifier, labelTag and widthFraction; on a full run they are replaced with c0.l_2.d, an empty
 * string and model.location.widthFraction. The style follows the location ordinal and the
 * placeholder type, and the label's shadow and color follow flags on model.location.
 */
fun itemIconWithLabel(
    model: ItemModel,
    modifier: c0.o?,
    labelTag: String?,
    widthFraction: Float,
    composer: Q.o,
    changed: Int,
    defaults: Int
) {
    var itemModifier = modifier
    var tag = labelTag
    var fraction = widthFraction
    composer.U(-1326246939)
    var dirty = if ((changed and 6) == 0) (if (composer.h(model)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    // A defaulted argument has its slot marked with both bits (0x30 or 0x180), so it is never
    // compared.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    val tagDefault = defaults and 4
    if (tagDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(labelTag)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // With defaults bit 8 set, widthFraction is not compared and its slot reads unchanged
        // (1024).
        dirty = dirty or (if ((defaults and 8) == 0 && composer.c(fraction)) 2048 else 1024)
    }
    // 0x493 covers bit 0 and the unchanged markers of the four slots; 1170 means all four read
    // unchanged and bit 0 is clear.
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.M()
    } else {
        composer.O()
        val baseModifier = c0.l_2.d
        // When bit 0 of changed is set and composer.x() is false, defaults are not applied again,
        // and only fraction's slot is cleared if it was defaulted. Otherwise each defaulted
        // argument is replaced; for example, defaults = 8 sets fraction to
        // model.location.widthFraction and clears slot 0x1c00.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.M()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                itemModifier = baseModifier
            }
            if (tagDefault != 0) {
                tag = ""
            }
            if ((defaults and 8) != 0) {
                fraction = model.location.widthFraction
                dirty = dirty and 0x1c00.inv()
            }
        }
        composer.q()
        // The width fraction, whether defaulted or given, enters the layout through c_2.c, built
        // on itemModifier.
        val columnModifier = androidx.compose.foundation.layout.c_2.c(itemModifier, fraction)
        val measurePolicy = z.v_2.a(z.k_2.c, c0.b_2.A, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, columnModifier)
        val constructor = A0.k_2.b
        // composer.O decides between composer.l with A0.k_2.b and composer.f0; the measure policy,
        // the locals and the materialized modifier then go through Q.d_2.P with the A0.k_2
        // setters. The same sequence appears in contextMenuArea, onboardingAnimation,
        // onboardingContent and backButtonRow.
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, measurePolicy, A0.k_2.f)
        Q.d_2.P(composer, localMap, A0.k_2.e)
        val setCompositeKeyHash = A0.k_2.g
        // The composite key hash goes to E0_2.s only when composer.O is true or the slot value
        // differs from composer.P, so an unchanged hash writes nothing.
        if (composer.O || composer.H() != compositeKeyHash) {
            E0_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        val location = model.location
        val isPlaceholder = model is PlaceholderItemModel
        // Ordinals 0 and 1 share the DESKTOP styles and 2 and 3 share the OTHER styles. A
        // PlaceholderItemModel takes the placeholder variant, and any other ordinal throws
        // NoWhenBranchMatchedException.
        val style = when (location.ordinal) {
            0 -> if (isPlaceholder) ItemStyle.DESKTOP_PLACEHOLDER else ItemStyle.DESKTOP
            1 -> if (isPlaceholder) ItemStyle.DESKTOP_PLACEHOLDER else ItemStyle.DESKTOP
            2 -> if (isPlaceholder) ItemStyle.OTHER_PLACEHOLDER else ItemStyle.OTHER
            3 -> if (isPlaceholder) ItemStyle.OTHER_PLACEHOLDER else ItemStyle.OTHER
            else -> throw NoWhenBranchMatchedException()
        }
        // The icon is drawn before the label, from model.icon and the chosen style only, with null
        // as the third argument.
        ComposeUtils.itemIcon(model.icon, style, null, composer, 6)
        composer.S(1020597498)
        if (!model.location.hideLabel) {
            O4.a_2.f(0, composer)
            // The label gets alpha 1 for OTHER and DESKTOP and 0 for either placeholder style,
            // through ComposeUtils.alpha on a full-width modifier padded by
            // model.location.labelPadding. The text call still runs for placeholders.
            val labelModifier = ComposeUtils.alpha(
                androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F),
                    model.location.labelPadding.invoke(composer, 0) as app.measure.Q_2
                ),
                if (style != ItemStyle.OTHER && style != ItemStyle.DESKTOP) 0.0F else 1.0F
            )
            // (dirty shr 3) and 0x70 moves labelTag's slot from 0x380 to the second slot of
            // s0.c_2.t.
            val text = s0.c_2.t(model.label, tag, composer, (dirty shr 3) and 0x70)
            val textStyle: J0.K_2
            // With labelShadow set, typography style m is copied through J0.K_2.a with a j0.O_2
            // built from the theme shadow color, the packed pair (0, 1) and 2.0F. The remaining
            // arguments stay zero or null under the mask 16769023.
            if (model.location.labelShadow) {
                composer.S(1020614926)
                AppTheme.local
                textStyle = J0.K_2.a(
                    AppTypography.typography.m, 0L, 0L, null, null, 0L, null,
                    j0.O_2(AppTheme.colors(composer).shadow, s0.c_2.b(0.0F, 1.0F), 2.0F), 0L, null, null, 16769023
                )
                composer.p(false)
            } else {
                composer.S(1020623614)
                AppTheme.local
                textStyle = AppTypography.typography.m
                composer.p(false)
            }
            val color: Long
            // Each branch calls composer.S with its own key, and the single composer.p(false)
            // after the if pairs with whichever branch ran.
            if (model.location.inverseLabelColor) {
                composer.S(1020627581)
                color = AppTheme.colors(composer).textInverse
            } else {
                composer.S(1020628287)
                color = AppTheme.colors(composer).text
            }
            composer.p(false)
            N.a2_2.c(
                text, labelModifier, color, 0L, null, null, null, 0L, null, U0.i(3), 0L, 2, false, 1, 0, null, null,
                textStyle, composer, 0, 3120, 120312
            )
        }
        composer.p(false)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // After a full run the restart receives itemModifier, tag and fraction with defaults
        // applied; after a skip it receives the arguments as they came in.
        scope.d = ItemIconWithLabelRestart(model, itemModifier, tag, fraction, changed, defaults)
    }
}

/**
 * Registers a back callback that d.e_2 builds from enabled and from the value Q.d_2.N produces for
 * onBack. The dispatcher comes from the owner that d.h_2.a returns, and the lifecycle owner from
 * the local. The callback object is created on first composition and kept afterwards. Later
 * changes of enabled reach it through the d.d_2 function given to Q.d_2.h. Registration goes
 * through the A.v_2 function given to Q.d_2.c, keyed on the lifecycle owner and the dispatcher.
 */
fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Q.o, changed: Int) {
    composer.U(-361453782)
    val dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
    val dirtyWithCallback = if ((changed and 0x30) == 0) dirty or (if (composer.f(onBack)) 32 else 16) else dirty
    // Slots are enabled (0xe, compared with composer.g) and onBack (0x70). Masking with 0x13 and
    // expecting 18 skips only when both slots read unchanged and bit 0 is clear.
    if ((dirtyWithCallback and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val currentOnBack = Q.d_2.N(onBack, composer)
        composer.T(-971159753)
        var cachedCallback = composer.H()
        val empty = Q.k_2.a
        // Built only while the slot holds Q.k_2.a, so a new onBack never rebuilds the callback,
        // which only ever receives currentOnBack.
        if (cachedCallback === empty) {
            cachedCallback = d.e_2(enabled, currentOnBack)
            composer.c0(cachedCallback)
        }
        val backCallback = cachedCallback as d.e_2
        composer.p(false)
        composer.T(-971159481)
        val changedEnabled = composer.f(backCallback) or composer.g(enabled)
        var cachedUpdate = composer.H()
        // Rebuilt when the callback or enabled changes; switching enabled from true to false
        // creates a new d.d_2 carrying false for Q.d_2.h.
        if (changedEnabled || cachedUpdate === empty) {
            cachedUpdate = d.d_2(backCallback, enabled)
            composer.c0(cachedUpdate)
        }
        val updateEnabled = cachedUpdate as Function0<*>
        composer.p(false)
        Q.d_2.h(updateEnabled, composer)
        // Throws IllegalStateException when no dispatcher owner is available, before any
        // registration work is done.
        val dispatcherOwner = d.h_2.a(composer)
            ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        val dispatcher = dispatcherOwner.a()
        val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.u_2
        composer.T(-971159120)
        val changedOwners = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(backCallback)
        var cachedEffect = composer.H()
        // A new A.v_2 is built when the dispatcher, the lifecycle owner or the callback changes,
        // so moving to another lifecycle owner produces a new registration function.
        if (changedOwners || cachedEffect === empty) {
            cachedEffect = A.v_2(dispatcher, lifecycleOwner, backCallback, 10)
            composer.c0(cachedEffect)
        }
        val registerCallback = cachedEffect as Function1<*, *>
        composer.p(false)
        Q.d_2.c(lifecycleOwner, dispatcher, registerCallback, composer)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = H.K_2(enabled, onBack, changed, 1)
    }
}

/**
 * Wraps content in a box that carries PlacementLambda and, when enabled, a
 * ContextMenuGestureHandler pointer handler. A position state (an i0.b_2 starting at (0, 0)) and a
 * size state (a W0.j_2 from W8.l_2.f(0, 0)) are created once. PlacementLambda, BoundsLambda and
 * the handler all receive these same two state objects. Slots run model 0xe, isDrawerItem 0x70,
 * packageName 0x380, requestContextMenu 0x1c00, modifier 0xe000, enabled 0x70000 and content
 * 0x380000.
 */
fun contextMenuArea(
    model: ContextMenuModel,
    isDrawerItem: Boolean,
    packageName: String,
    requestContextMenu: Function1<*, *>,
    modifier: c0.o?,
    enabled: Boolean,
    content: Y.a_2,
    composer: Q.o,
    changed: Int,
    defaults: Int
) {
    var isEnabled = enabled
    composer.U(-578302516)
    var dirty = if ((changed and 6) == 0) (if (composer.h(model)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isDrawerItem)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(packageName)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(requestContextMenu)) 2048 else 1024)
    }
    // Modifier's slot is always marked 0x6000 and never compared; with defaults bit 0x20,
    // enabled's slot is marked 0x30000 as well.
    var dirtyWithModifier = dirty or 0x6000
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirtyWithModifier = 0x36000 or dirty
    } else if ((0x30000 and changed) == 0) {
        dirtyWithModifier = dirtyWithModifier or (if (composer.g(isEnabled)) 131072 else 65536)
    }
    val dirtyAll = if ((0x180000 and changed) == 0) dirtyWithModifier or (if (composer.h(content)) 1048576 else 524288) else dirtyWithModifier
    val areaModifier: c0.o?
    if ((0x92493 and dirtyAll) == 599186 && composer.y()) {
        composer.M()
        areaModifier = modifier
    } else {
        val baseModifier = c0.l_2.d
        var pointerModifier: c0.o = baseModifier
        // Defaults bit 0x20 overrides the enabled value passed in, which is why drawerItem's false
        // arrives here as true.
        if (enabledDefault != 0) {
            isEnabled = true
        }
        composer.S(852195327)
        var cachedPosition = composer.H()
        val empty = Q.k_2.a
        if (cachedPosition === empty) {
            val zeroOffset = s0.c_2.b(0.0F, 0.0F)
            cachedPosition = Q.d_2.I(i0.b_2(zeroOffset))
            composer.c0(cachedPosition)
        }
        val positionState = cachedPosition as Q.a0_2<*>
        composer.p(false)
        composer.S(852197246)
        var cachedSize = composer.H()
        if (cachedSize === empty) {
            val zeroSize = W8.l_2.f(0, 0)
            cachedSize = Q.d_2.I(W0.j_2(zeroSize))
            composer.c0(cachedSize)
        }
        val sizeState = cachedSize as Q.a0_2<*>
        composer.p(false)
        composer.S(852199547)
        var cachedSource = composer.H()
        if (cachedSource === empty) {
            cachedSource = y.j_2()
            composer.c0(cachedSource)
        }
        val interactionSource = cachedSource as y.j_2
        composer.p(false)
        val indication = composer.k(androidx.compose.foundation.e_2.a) as t.f0_2
        // The coroutine scope comes from Q.d_2.x with kotlin.coroutines.g_2.d and is stored
        // wrapped in a Q.y_2 only on first composition; later compositions unwrap that same scope
        // through field d.
        var cachedScope = composer.H()
        if (cachedScope === empty) {
            val scope = Q.d_2.x(kotlin.coroutines.g_2.d, composer)
            val canceller = Q.y_2(scope)
            composer.c0(canceller)
            cachedScope = canceller
        }
        val coroutineScope = (cachedScope as Q.y_2).d
        val position = (positionState.value as i0.b_2).a
        val size = (sizeState.value as W0.j_2).a
        composer.S(852222886)
        // The current values of both states take part in the check, so the state derived through
        // Q.d_2.B is rebuilt whenever either value changes, not only when the state objects
        // change.
        val changedBounds = composer.e(position) or composer.e(size)
        var cachedBounds = composer.H()
        if (changedBounds || cachedBounds === empty) {
            cachedBounds = Q.d_2.B(BoundsLambda(17, positionState, sizeState))
            composer.c0(cachedBounds)
        }
        val boundsState = cachedBounds as Q.Y0_2<*>
        composer.p(false)
        composer.S(852233678)
        if (isEnabled) {
            composer.S(852248943)
            // The handler is rebuilt when the scope, model or boundsState changes by comparison,
            // or when the requestContextMenu, isDrawerItem or packageName slot reads changed
            // (2048, 32 and 256). Those three are judged by their slot bits alone.
            val changedHandler = composer.h(coroutineScope) or ((dirtyAll and 0x1c00) == 2048) or composer.h(model) or
                ((dirtyAll and 0x70) == 32) or ((dirtyAll and 0x380) == 256) or composer.f(boundsState)
            var cachedHandler = composer.H()
            if (changedHandler || cachedHandler === empty) {
                val handler = ContextMenuGestureHandler(
                    requestContextMenu, model, isDrawerItem, packageName, boundsState, coroutineScope,
                    interactionSource, positionState, sizeState, null
                )
                composer.c0(handler)
                cachedHandler = handler
            }
            val gestureHandler = cachedHandler as Function2<*, *, *>
            composer.p(false)
            // The handler sits on its own modifier keyed by Unit; with enabled false,
            // pointerModifier stays the bare c0.l_2.d.
            pointerModifier = u0.A_2.a(baseModifier, Unit, gestureHandler)
        }
        composer.p(false)
        areaModifier = baseModifier
        // Builds one string from model's toString, the Boolean and the package name, for example
        // model text followed by "true" and the package, and passes it to composer.V before the
        // box. Two entries with the same three parts produce the same string.
        composer.V("" + model + isDrawerItem + packageName)
        val focusableModifier = androidx.compose.foundation.e_2.a(baseModifier, interactionSource, indication)
        composer.S(-1918901602)
        var cachedPlaced = composer.H()
        if (cachedPlaced === empty) {
            // Created once and never rebuilt; it holds the state objects rather than their values.
            cachedPlaced = PlacementLambda(9, positionState, sizeState)
            composer.c0(cachedPlaced)
        }
        val onPlaced = cachedPlaced as Function1<*, *>
        composer.p(false)
        // The chain is ordered: first the e_2.a modifier with the interaction source and
        // indication, then the placement callback, then the pointer modifier.
        val boxModifier = androidx.compose.ui.layout.a_2.d(focusableModifier, onPlaced).n(pointerModifier)
        val measurePolicy = z.o.e(c0.b_2.d, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, boxModifier)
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
        if (composer.O || composer.H() != compositeKeyHash) {
            E0_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        // (dirtyAll shr 18) and 0xe moves content's slot from 0x380000 down to the first slot for
        // its own invocation.
        content.invoke(composer, (dirtyAll shr 18) and 0xe)
        composer.p(true)
        composer.s()
    }
    val scope = composer.r()
    if (scope != null) {
        // areaModifier holds the modifier passed in after a skip, but c0.l_2.d after a full run;
        // isEnabled likewise holds true after a full run with defaults bit 0x20.
        scope.d = ContextMenuAreaRestart(model, isDrawerItem, packageName, requestContextMenu, areaModifier, isEnabled, content, changed, defaults)
    }
}

/**
 * Builds a W0.d_2 from the display density and the configuration fontScale. Its third argument is
 * X0.b_2.a(fontScale), or, when that returns null, a W0.l_2 wrapping the same scale.
 */
fun createDensity(context: Context): W0.d_2 {
    val fontScale = context.resources.configuration.fontScale
    return W0.d_2(context.resources.displayMetrics.density, fontScale, X0.b_2.a(fontScale) ?: W0.l_2(fontScale))
}

/**
 * Keeps a C.H_2 for the key and pinnedItemList and pushes the current index into it on each full
 * run. It also tracks the parent read from the y0.O_2.a local and registers a dispose effect that
 * A.E_2 builds for the C.H_2. Content runs with the C.H_2 provided through that same local. A
 * change of key or pinnedItemList rebuilds the C.H_2, which also changes the key of the effect.
 */
fun pinnableItem(key: Any?, index: Int, pinnedItemList: C.I_2, content: Y.a_2, composer: Q.o, changed: Int) {
    composer.U(-2079116560)
    var dirty = if ((changed and 6) == 0) (if (composer.h(key)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(pinnedItemList)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(content)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.M()
    } else {
        val changedItem = composer.f(key) or composer.f(pinnedItemList)
        var cachedItem = composer.H()
        val empty = Q.k_2.a
        if (changedItem || cachedItem === empty) {
            cachedItem = C.H_2(key, pinnedItemList)
            composer.c0(cachedItem)
        }
        val pinnable = cachedItem as C.H_2
        val indexState = pinnable.c
        val pinnedHandleState = pinnable.e
        val parentState = pinnable.f
        // Runs on every full composition, even when the cached C.H_2 is reused.
        indexState.i(index)
        val localPinnable = y0.O_2.a
        val parent = composer.k(localPinnable) as C.H_2?
        val snapshot = a0.q_2.c()
        val readObserver = snapshot?.f()
        val previous = a0.q_2.d(snapshot)
        // The finally hands snapshot, previous and readObserver back to a0.q_2.f even when a
        // handle call inside the try throws.
        try {
            // The comparison is by identity, so a new parent object that is equal by equals still
            // counts as a change.
            if (parent !== parentState.value as C.H_2?) {
                parentState.value = parent
                // Moves the pin over to the new parent while the item is pinned.
                if (pinnable.d.h() > 0) {
                    val handle = pinnedHandleState.value as C.H_2?
                    handle?.b()
                    parent?.a()
                    pinnedHandleState.value = parent
                }
            }
        } finally {
            a0.q_2.f(snapshot, previous, readObserver)
        }
        val changedPinnable = composer.f(pinnable)
        var cachedDispose = composer.H()
        if (changedPinnable || cachedDispose === empty) {
            cachedDispose = A.E_2(9, pinnable)
            composer.c0(cachedDispose)
        }
        Q.d_2.d(pinnable, cachedDispose as Function1<*, *>, composer)
        // ((dirty shr 6) and 0x70) moves content's slot from 0x1c00 into the second slot, and 8 is
        // added to the flags for Q.d_2.a.
        Q.d_2.a(localPinnable.a(pinnable), content, composer, ((dirty shr 6) and 0x70) or 8)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = C.x_2(key, index, pinnedItemList, content, changed)
    }
}

/**
 * Builds a vertical lazy list from state and content: an item provider derived from content and
 * state, a semantics state, a measure policy, and a modifier chain that ends in
 * scrollableWithOverscroll, all handed to ComposeUtils.lazyLayout with state.o. The orientation is
 * always w.D0_2.Vertical, and a constant true takes part in several change checks.
 * verticalAlignment and horizontalArrangement have their slots marked in changed1 (0x36) and are
 * not compared, and the beyondBoundsItemCount slot is marked with 0xc00000.
 */
fun lazyList(
    modifier: c0.o,
    state: A.H_2,
    contentPadding: app.measure.Q_2,
    reverseLayout: Boolean,
    flingBehavior: w.z0_2,
    userScrollEnabled: Boolean,
    beyondBoundsItemCount: Int,
    horizontalAlignment: c0.e_2,
    verticalArrangement: z.i,
    verticalAlignment: c0.f_2?,
    horizontalArrangement: z.g_2?,
    content: Function1<*, *>,
    composer: Q.o,
    changed: Int,
    changed1: Int
) {
    var itemCount = beyondBoundsItemCount
    composer.U(620764179)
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
        dirty = dirty or (if (composer.g(true)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
    }
    var dirtyAll = (if ((changed and 0x180000) == 0) dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288) else dirty) or 0xc00000
    if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.f(horizontalAlignment)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.f(verticalArrangement)) 536870912 else 268435456)
    }
    val dirty1Base = changed1 or 0x36
    val dirty1 = if ((changed1 and 0x180) == 0) dirty1Base or (if (composer.h(content)) 256 else 128) else dirty1Base
    val alignmentArg: c0.f_2?
    val arrangementArg: z.g_2?
    if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.y()) {
        composer.M()
        alignmentArg = verticalAlignment
        arrangementArg = horizontalArrangement
    } else {
        val stateBits = (dirtyAll shr 3) and 0xe
        val providerBits = stateBits or ((dirty1 shr 3) and 0x70)
        val latestContent = Q.d_2.N(content, composer)
        // Every argument check below follows one pattern. A slot value of 4 counts as changed
        // without comparing, and 2 or 6 count as unchanged. A slot of 0 falls back to composer.f,
        // so a slot of 0 compares state, 4 rebuilds the provider at once and 2 reuses it.
        val changedProvider = (((providerBits and 0xe) xor 6) > 4 && composer.f(state)) || (providerBits and 6) == 4
        var cachedProvider = composer.H()
        val empty = Q.k_2.a
        if (changedProvider || cachedProvider === empty) {
            val intervals = A.c_2()
            // Both interval fields start from Q.d_2.G(Int.MAX_VALUE) before the item provider is
            // derived from the interval content, state and intervals.
            intervals.a = Q.d_2.G(Int.MAX_VALUE)
            intervals.b = Q.d_2.G(Int.MAX_VALUE)
            Q.d_2.L()
            val policy = Q.U_2.r
            val intervalContent = Q.d_2.A(policy, A.o(latestContent, 0))
            Q.d_2.L()
            val itemProvider = Q.d_2.A(policy, A.p_2(intervalContent, state, intervals, 0))
            // A.n_2 receives the derived item provider together with Q.Y0_2's class and the name
            // and JVM signature of getValue.
            cachedProvider = A.n_2(0, itemProvider, Q.Y0_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            composer.c0(cachedProvider)
        }
        val itemProviderLambda = cachedProvider as r8.p_2
        val semanticBits = stateBits or ((dirtyAll shr 9) and 0x70)
        val changedState = (((semanticBits and 0xe) xor 6) > 4 && composer.f(state)) || (semanticBits and 6) == 4
        val changedSemantics = ((((semanticBits and 0x70) xor 0x30) > 32 && composer.g(true)) || (semanticBits and 0x30) == 32) or changedState
        var cachedSemantics = composer.H()
        if (changedSemantics || cachedSemantics === empty) {
            cachedSemantics = A.d_2(state)
            composer.c0(cachedSemantics)
        }
        val semanticState = cachedSemantics as C.N_2
        var cachedScope = composer.H()
        if (cachedScope === empty) {
            val scope = Q.d_2.x(kotlin.coroutines.g_2.d, composer)
            val canceller = Q.y_2(scope)
            composer.c0(canceller)
            cachedScope = canceller
        }
        val coroutineScope = (cachedScope as Q.y_2).d
        val graphicsContext = composer.k(B0.B0_2.e) as j0.x_2
        // The flag passed to the measure policy is the negation of the B0.B0_2.t local.
        val inverseLocalFlag = !(composer.k(B0.B0_2.t) as Boolean)
        val reverseBits = dirtyAll and 0x1c00
        val shifted = dirtyAll shr 6
        val shifted1 = dirty1 shl 21
        // Regroups slots from dirtyAll and dirty1 into the positions the checks below read. The
        // results are state at 0x70, contentPadding at 0x380, reverseLayout at 0x1c00, the
        // constant true at 0xe000, horizontalAlignment at 0x380000 and verticalArrangement at
        // 0x70000000.
        val policyBits = (dirtyAll and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or
            (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or (dirtyAll and 0x70000000)
        val changedStateArg = (((policyBits and 0x70) xor 0x30) > 32 && composer.f(state)) || (policyBits and 0x30) == 32
        val changedPolicy = ((((policyBits and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) || (policyBits and 0x180) == 256) or
            changedStateArg or
            ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.g(reverseLayout)) || (policyBits and 0xc00) == 2048) or
            ((((0xe000 and policyBits) xor 0x6000) > 16384 && composer.g(true)) || (policyBits and 0x6000) == 16384) or
            ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.f(horizontalAlignment)) || (policyBits and 0x180000) == 1048576) or
            (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(null)) or
            (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.f(null)) or
            ((((policyBits and 0x70000000) xor 0x30000000) > 536870912 && composer.f(verticalArrangement)) || (policyBits and 0x30000000) == 536870912) or
            // The graphics context from B0.B0_2.e and the inverted flag are always compared
            // directly, without slot bits.
            composer.f(graphicsContext) or composer.g(inverseLocalFlag)
        var cachedPolicy = composer.H()
        if (changedPolicy || cachedPolicy === empty) {
            val policy = A.t_2(
                state, contentPadding, reverseLayout, itemProviderLambda, verticalArrangement, null, inverseLocalFlag, 0,
                coroutineScope, graphicsContext, horizontalAlignment, null
            )
            composer.c0(policy)
            cachedPolicy = policy
        }
        val measurePolicy = cachedPolicy as Function2<*, *, *>
        val orientation = w.D0_2.Vertical
        val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.n(state.k).n(state.l), itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout
        )
        val beyondBits = stateBits or ((dirtyAll shr 18) and 0x70)
        // The beyond-bounds state comes from A.e_2(state, 0) and is rebuilt when state changes;
        // the constant 0 is compared through composer.d.
        val changedBeyond = ((((beyondBits and 0xe) xor 6) > 4 && composer.f(state)) || (beyondBits and 6) == 4) or
            (((beyondBits and 0x70) xor 0x30) > 32 && composer.d(0))
        var cachedBeyond = composer.H()
        if (changedBeyond || cachedBeyond === empty) {
            cachedBeyond = A.e_2(state, 0)
            composer.c0(cachedBeyond)
        }
        val beyondBoundsState = cachedBeyond as A.e_2
        val layoutDirection = composer.k(B0.B0_2.l) as W0.k_2
        // The chain runs layoutModifier, then a.a_2.I with the beyond-bounds state and state.n,
        // then state.m.i, and finally scrollableWithOverscroll with state.f as interaction source.
        // The mask 64 there has bit 0x40, so bringIntoViewSpec is dropped as well as passed null.
        ComposeUtils.lazyLayout(
            itemProviderLambda,
            scrollableWithOverscroll(
                a.a_2.I(
                    layoutModifier, beyondBoundsState, state.n, reverseLayout, layoutDirection, orientation,
                    userScrollEnabled, composer, 0x200 or reverseBits or (dirtyAll and 0x380000)
                ).n(state.m.i),
                state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.f, null, composer, 64
            ),
            state.o, measurePolicy, composer, 0
        )
        // After a full run the restart receives 0 and two nulls for these three; after a skip it
        // receives the values passed in.
        itemCount = 0
        alignmentArg = null
        arrangementArg = null
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = A.q_2(
            modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, itemCount,
            horizontalAlignment, verticalArrangement, alignmentArg, arrangementArg, content, changed, changed1
        )
    }
}

/**
 * Gets a progress state for the composition from W8.l_2.q and hands it, with a remembered
 * finishedState that starts false, to ProgressCompletionEffect. While finishedState is false the
 * composition is drawn by a.a_2.l inside a row. Once it reads true, zoomBox takes the row's place
 * inside the same full-width box.
 */
fun onboardingAnimation(composition: z2.a_2?, onAnimationComplete: Function0<*>, composer: Q.o, changed: Int) {
    composer.U(1963441501)
    val dirty = if ((changed and 6) == 0) (if (composer.h(composition)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (composer.h(onAnimationComplete)) 32 else 16) else dirty
    if ((dirtyAll and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val compositionBits = dirtyAll and 0xe
        val progress = W8.l_2.q(composition, false, false, false, 0.0F, 1, composer, 958)
        composer.S(896957752)
        var cachedFinished = composer.H()
        val empty = Q.k_2.a
        if (cachedFinished === empty) {
            cachedFinished = Q.d_2.I(false)
            composer.c0(cachedFinished)
        }
        val finishedState = cachedFinished as Q.a0_2<*>
        composer.p(false)
        val progressValue: Float = (progress.value as Number).toFloat()
        composer.S(896959880)
        val changedProgress = composer.f(progress)
        var cachedEffect = composer.H()
        if (changedProgress || cachedEffect === empty) {
            cachedEffect = ProgressCompletionEffect(progress, finishedState, null)
            composer.c0(cachedEffect)
        }
        val completionEffect = cachedEffect as Function2<*, *, *>
        composer.p(false)
        // The effect goes to Q.d_2.f with the current progress value as key, and the effect object
        // itself is rebuilt only when the progress state object changes.
        Q.d_2.f(composer, progressValue, completionEffect)
        val baseModifier = c0.l_2.d
        val boxModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F)
        val boxPolicy = z.o.e(c0.b_2.s, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, boxModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        val setMeasurePolicy = A0.k_2.f
        Q.d_2.P(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = A0.k_2.e
        Q.d_2.P(composer, localMap, setLocalMap)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != compositeKeyHash) {
            E0_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = A0.k_2.d
        Q.d_2.P(composer, materialized, setModifier)
        if (finishedState.value as Boolean) {
            composer.S(1015567659)
            // (dirtyAll shr 3) and 0xe moves onAnimationComplete from slot 0x70 to zoomBox's first
            // slot.
            zoomBox(onAnimationComplete, composer, (dirtyAll shr 3) and 0xe)
            composer.p(false)
        } else {
            composer.S(1015647639)
            val rowPolicy = z.a0_2.a(z.k_2.a, c0.b_2.x, composer, 0)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.m()
            val rowMaterialized = c0.a_2.d(composer, baseModifier)
            composer.W()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.f0()
            }
            Q.d_2.P(composer, rowPolicy, setMeasurePolicy)
            Q.d_2.P(composer, rowLocalMap, setLocalMap)
            if (composer.O || composer.H() != rowKeyHash) {
                E0_2.s(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            Q.d_2.P(composer, rowMaterialized, setModifier)
            // Fractions 0.25, 0.5 and 0.25 go through z.c0_2.b: the outer two to a z.d_2.b on each
            // side and the middle one to a.a_2.l. They add up to 1.
            val rowScope = z.c0_2.a
            z.d_2.b(composer, z.c0_2.b(rowScope, baseModifier, 0.25F))
            a.a_2.l(
                composition, z.c0_2.b(rowScope, baseModifier, 0.5F), false, false, 0.0F, 0, false, false, false, 0,
                false, false, null, y0.j_2.b, false, null, composer, compositionBits
            )
            z.d_2.b(composer, z.c0_2.b(rowScope, baseModifier, 0.25F))
            composer.p(true)
            composer.p(false)
        }
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // WidgetRestartLambda is also used by backButtonRow; this call passes 4 as its second
        // argument and that one passes 19.
        scope.d = WidgetRestartLambda(changed, 4, composition, onAnimationComplete)
    }
}

/**
 * Loads an animation resource, chosen by s0.c_2.y(composer), into a remembered result state
 * through an effect keyed by the spec and a fixed cache-key string. It then either runs
 * onboardingAnimation with the loaded value or shows a padded column with a title and a subtitle
 * taken from string resources. The result state is replaced with a fresh D2.m_2 whenever the spec
 * changes.
 */
fun onboardingContent(showAnimation: Boolean, onAnimationComplete: Function0<*>, composer: Q.o, changed: Int) {
    composer.U(-1360089589)
    var dirty = if ((changed and 6) == 0) (if (composer.g(showAnimation)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onAnimationComplete)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        val empty = Q.k_2.a
        // Only these two resource ids can be chosen; the Boolean from s0.c_2.y decides which.
        val animationRes = if (s0.c_2.y(composer)) 2131689474 else 2131689475
        val spec = D2.n_2(animationRes)
        composer.T(1388713460)
        val options = D2.s_2(3, null, 0)
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.T(-3686930)
        val changedSpec = composer.f(spec)
        var cachedResult = composer.H()
        if (changedSpec || cachedResult === empty) {
            cachedResult = Q.d_2.I(D2.m_2())
            composer.c0(cachedResult)
        }
        composer.p(false)
        val resultState = cachedResult as Q.a0_2<*>
        composer.T(-3686552)
        val changedKey = composer.f(spec) or composer.f("__LottieInternalDefaultCacheKey__")
        val cachedTask = composer.H()
        if (changedKey || cachedTask === empty) {
            composer.c0(android.support.v4.media.session.a_2.M(context, spec, "__LottieInternalDefaultCacheKey__"))
        }
        composer.p(false)
        // The effect is keyed on the spec and the cache key, and D2.t_2 receives "fonts/" and
        // ".ttf" along with the options, context and result state.
        Q.d_2.g(
            spec, "__LottieInternalDefaultCacheKey__",
            D2.t_2(options, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", resultState, null),
            composer
        )
        val result = resultState.value as D2.m_2
        composer.p(false)
        if (showAnimation) {
            composer.S(1229416740)
            // result.value goes over as a nullable z2.a_2, and dirty and 0x70 keeps
            // onAnimationComplete in the slot position it has in onboardingAnimation.
            onboardingAnimation(result.value as z2.a_2?, onAnimationComplete, composer, dirty and 0x70)
            composer.p(false)
        } else {
            composer.S(1229588294)
            val fillModifier = androidx.compose.foundation.layout.c_2.c(c0.l_2.d, 1.0F)
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(AppTheme.dimensions(composer).horizontalPadding, 0.0F, 2, fillModifier)
            val centerHorizontally = c0.b_2.B
            z.k_2.a
            val spacing = AppTheme.dimensions(composer).verticalSpacing
            val columnPolicy = z.v_2.a(z.h_2(spacing, false, z.j_2(2, 1)), centerHorizontally, composer, 48)
            val compositeKeyHash = composer.P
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
            if (composer.O || composer.H() != compositeKeyHash) {
                E0_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Q.d_2.P(composer, materialized, A0.k_2.d)
            val title = android.support.v4.media.session.a_2.Q(2131755205, composer)
            val titleColor = AppTheme.colors(composer).text
            val typography = AppTypography.typography
            N.a2_2.b(
                title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.b,
                composer, 0, 0, 65530
            )
            N.a2_2.b(
                android.support.v4.media.session.a_2.Q(2131755204, composer), null, AppTheme.colors(composer).textSecondary,
                0L, null, null, null, 0L, null, U0.i(3), 0L, 0, false, 0, 0, null, typography.j, composer, 0, 0, 65018
            )
            composer.p(true)
            composer.p(false)
        }
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = OnboardingContentRestart(showAnimation, onAnimationComplete, changed, 0)
    }
}

/**
 * Gets a SettingsViewModel through the current view model store owner and
 * createHiltViewModelFactory, and sets exitOnboarding as its onClose. It then starts
 * LoadFavoriteAppsTask and reads the view model's state through Q.d_2.u. onboardingContent
 * receives isDialogVisible and a reference to onAnimationComplete. An ON_RESUME hook built from
 * ViewModelLambda(8, viewModel) is registered through s3.d_2.c.
 */
fun onboardingScreen(exitOnboarding: Function0<*>, favoriteApps: List<*>, styleUiModel: StyleUiModel, composer: Q.o, changed: Int) {
    composer.U(1155173915)
    var dirty = if ((changed and 6) == 0) (if (composer.h(exitOnboarding)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(favoriteApps)) 32 else 16)
    }
    // Bit 0x200 of changed switches the styleUiModel comparison from composer.f to composer.h, as
    // draggedItem does in drawerItem.
    val styleChanged = if ((changed and 0x200) == 0) composer.f(styleUiModel) else composer.h(styleUiModel)
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (styleChanged) 256 else 128) else dirty
    if ((dirtyAll and 0x93) == 146 && composer.y()) {
        composer.M()
    } else {
        composer.T(1890788296)
        val owner = J1.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = createHiltViewModelFactory(owner, composer)
        composer.T(1729797275)
        // Extras come from the owner only when it is an androidx.lifecycle.j_2, otherwise from the
        // fixed I1.a_2.b; createHiltViewModelFactory uses the same test to decide whether it
        // returns a non-null factory.
        val extras: I1.c_2 = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else I1.a_2.b
        val storedViewModel = s3.d_2.O(SettingsViewModel::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = storedViewModel as SettingsViewModel
        @Suppress("UNCHECKED_CAST")
        viewModel.onClose = exitOnboarding as () -> Unit
        // The load is started again only when the viewModel, favoriteApps or styleUiModel changes.
        val changedLoad = composer.h(viewModel) or composer.f(favoriteApps) or composer.f(styleUiModel)
        var cachedLoad = composer.H()
        if (changedLoad || cachedLoad === Q.k_2.a) {
            // u8.y_2.t receives L_2.i(viewModel), two nulls, the task and 3, and the value it
            // returns becomes the slot content.
            cachedLoad = u8.y_2.t(androidx.lifecycle.L_2.i(viewModel), null, null, LoadFavoriteAppsTask(viewModel, favoriteApps, styleUiModel, null), 3)
            composer.c0(cachedLoad)
        }
        val uiState = Q.d_2.u(viewModel.state.r as x8.P_2, composer).value as SettingsViewState
        val resumeEvent = androidx.lifecycle.n_2.ON_RESUME
        composer.S(903440638)
        val changedViewModel = composer.h(viewModel)
        var cachedResume = composer.H()
        val empty = Q.k_2.a
        if (changedViewModel || cachedResume === empty) {
            cachedResume = ViewModelLambda(8, viewModel)
            composer.c0(cachedResume)
        }
        val onResume = cachedResume as Function0<*>
        composer.p(false)
        // The lambda is registered with the ON_RESUME event and is rebuilt only when the view
        // model instance changes.
        s3.d_2.c(resumeEvent, null, onResume, composer, 6)
        val showAnimation = uiState.isDialogVisible
        composer.S(903445528)
        val changedViewModelRef = composer.h(viewModel)
        var cachedComplete = composer.H()
        if (changedViewModelRef || cachedComplete === empty) {
            // B0.r_2 names SettingsViewModel.onAnimationComplete by name and JVM signature and is
            // bound to the current viewModel; it is rebuilt only when the view model changes.
            cachedComplete = B0.r_2(
                0, viewModel, SettingsViewModel::class.java, "onAnimationComplete",
                "onAnimationComplete\$feature_onboarding_release()V", 0, 3
            )
            composer.c0(cachedComplete)
        }
        val onComplete = cachedComplete as r8.f_2
        composer.p(false)
        // A changed value of 0 leaves both slots empty, so onboardingContent compares both
        // arguments itself.
        onboardingContent(showAnimation, onComplete as Function0<*>, composer, 0)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = CommonRestartLambda(exitOnboarding, favoriteApps, styleUiModel, changed, 1)
    }
}

/**
 * Animates a value toward 1 once the remembered startedState reads true (it starts false and
 * StartZoomEffect receives it). The value drives an accent-colored box whose size fractions and
 * offset follow it. s.h_2.b receives the target, the spec, the label "zoom" and a
 * ZoomFinishedListener built from onAnimationComplete.
 */
fun zoomBox(onAnimationComplete: Function0<*>, composer: Q.o, changed: Int) {
    composer.U(1743013721)
    val dirty = if ((changed and 6) == 0) (if (composer.h(onAnimationComplete)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        composer.S(-377429405)
        var cachedStarted = composer.H()
        val empty = Q.k_2.a
        if (cachedStarted === empty) {
            cachedStarted = Q.d_2.I(false)
            composer.c0(cachedStarted)
        }
        val startedState = cachedStarted as Q.a0_2<*>
        composer.p(false)
        val target = if (startedState.value as Boolean) 1.0F else 0.0F
        // s.e_2.l receives 300, 0 and s.C_2.b; the same spec serves any change of target.
        val animationSpec = s.e_2.l(300, 0, s.C_2.b, 2)
        composer.S(-377420699)
        // After the dirty computation the slot's 6 bits are never both clear, so the test for 4
        // alone decides: a 4 means onAnimationComplete was found or declared changed, and any
        // other value reuses the cached listener.
        val changedCallback = (dirty and 0xe) == 4
        var cachedFinished = composer.H()
        if (changedCallback || cachedFinished === empty) {
            cachedFinished = ZoomFinishedListener(onAnimationComplete, 0)
            composer.c0(cachedFinished)
        }
        val onFinished = cachedFinished as Function1<*, *>
        composer.p(false)
        val zoom = s.h_2.b(target, animationSpec, "zoom", onFinished, composer, 3072, 4)
        composer.S(-377416705)
        var cachedStart = composer.H()
        if (cachedStart === empty) {
            // Created once and passed to Q.d_2.f with key Unit, so later compositions reuse the
            // same effect object and key.
            cachedStart = StartZoomEffect(startedState, null)
            composer.c0(cachedStart)
        }
        val startEffect = cachedStart as Function2<*, *, *>
        composer.p(false)
        Q.d_2.f(composer, Unit, startEffect)
        // Grows from a small box to the full screen as the zoom progresses.
        val sizedModifier = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.layout.c_2.d(c0.l_2.d, (zoom.value as Number).toFloat() * 0.765F + 0.235F),
            (zoom.value as Number).toFloat() * 0.98F + 0.02F
        )
        composer.S(-377409579)
        // composer.c(-8.0F) compares a constant, so in practice only a new zoom state rebuilds the
        // offset lambda.
        val changedOffset = composer.f(zoom) or composer.c(-8.0F)
        var cachedOffset = composer.H()
        if (changedOffset || cachedOffset === empty) {
            cachedOffset = OffsetLambda(3, zoom)
            composer.c0(cachedOffset)
        }
        val offset = cachedOffset as Function1<*, *>
        composer.p(false)
        // The background uses the theme accent color with j0.J_2.a and is applied after the size
        // and the offset.
        z.o.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.b_2.g(sizedModifier, offset),
                AppTheme.colors(composer).accent, j0.J_2.a
            ),
            composer, 0
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ZoomBoxRestart(changed, 0, onAnimationComplete)
    }
}

/**
 * Lays out a row through z.a0_2.a holding an N.v0_2.g button that gets onBackClicked and
 * ItemComposables.backIcon. Slot 0x30 is always marked, so the modifier argument is never
 * compared, and a full run lays out with c0.l_2.d instead of it.
 */
fun backButtonRow(onBackClicked: Function0<*>, modifier: c0.o?, composer: Q.o, changed: Int) {
    composer.U(-385885656)
    val dirty = (if ((changed and 6) == 0) (if (composer.h(onBackClicked)) 4 else 2) or changed else changed) or 0x30
    val rowModifier: c0.o?
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
        rowModifier = modifier
    } else {
        rowModifier = c0.l_2.d
        val rowPolicy = z.a0_2.a(z.k_2.a, c0.b_2.x, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = c0.a_2.d(composer, rowModifier)
        val constructor = A0.k_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Q.d_2.P(composer, rowPolicy, A0.k_2.f)
        Q.d_2.P(composer, localMap, A0.k_2.e)
        val setCompositeKeyHash = A0.k_2.g
        if (composer.O || composer.H() != compositeKeyHash) {
            E0_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Q.d_2.P(composer, materialized, A0.k_2.d)
        N.v0_2.g(onBackClicked, null, false, null, null, ItemComposables.backIcon, composer, (dirty and 0xe) or 0x30000, 30)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // After a full run the restart records c0.l_2.d as the modifier; after a skip it records
        // the modifier passed in.
        scope.d = WidgetRestartLambda(changed, 19, onBackClicked, rowModifier)
    }
}

/**
 * Packs x's raw bits into the high 32 bits and y's into the low 32, the same high/low split
 * sizeCenter and toBitmap use when unpacking. y is masked because toLong sign-extends: for y = -1f
 * the raw int is negative, and without the mask its 32 upper one-bits would overwrite x. x needs
 * no mask, because shl 32 pushes its extension bits out.
 */
fun packFloats(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Shows the widget with appWidgetId through a view interop call inside a composer.Q group that
 * takes the id as key. Views come from WidgetViewFactory, built with the host read from
 * LocalWidgetHost, and are updated by WidgetViewUpdate. With a null info nothing is shown, and a
 * message goes to g9.c_2.a.c instead.
 */
fun widgetItemCard(appWidgetId: Int, info: AppWidgetProviderInfo?, composer: Q.o, changed: Int) {
    var shownInfo = info
    composer.U(-1399359580)
    var dirty = if ((changed and 6) == 0) (if (composer.d(appWidgetId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(info)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        LocalWidgetHost
        composer.S(352767005)
        val host = composer.k(LocalWidgetHost) as AppWidgetHost
        composer.p(false)
        if (info == null) {
            shownInfo = null
        } else {
            composer.Q(-1912011053, appWidgetId)
            val fillModifier = androidx.compose.foundation.layout.c_2.c(c0.l_2.d, 1.0F)
            composer.S(-1911983972)
            val changedHost = composer.h(host)
            val idBits = dirty and 0xe
            // The factory is rebuilt when the host or info changes by comparison, or when the id's
            // slot reads 4.
            val changedFactory = changedHost or (idBits == 4) or composer.h(info)
            var cachedFactory = composer.H()
            val empty = Q.k_2.a
            if (changedFactory || cachedFactory === empty) {
                cachedFactory = WidgetViewFactory(host, appWidgetId, info)
                composer.c0(cachedFactory)
            }
            val factory = cachedFactory as Function1<*, *>
            composer.p(false)
            composer.S(-1912005541)
            var cachedReset = composer.H()
            // The reset handler takes no inputs, so it is created once and reused.
            if (cachedReset === empty) {
                cachedReset = WidgetViewReset(0)
                composer.c0(cachedReset)
            }
            val onReset = cachedReset as Function1<*, *>
            composer.p(false)
            composer.S(-1912010791)
            val idChanged = idBits == 4
            val changedUpdate = composer.h(info) or idChanged
            var cachedUpdate = composer.H()
            if (changedUpdate || cachedUpdate === empty) {
                cachedUpdate = WidgetViewUpdate(appWidgetId, info)
                composer.c0(cachedUpdate)
            }
            val onUpdate = cachedUpdate as Function1<*, *>
            composer.p(false)
            androidx.compose.ui.viewinterop.a_2.b(factory, fillModifier, onReset, null, onUpdate, composer, 432, 8)
            composer.p(false)
        }
        // shownInfo is null exactly when info is null, so the message is logged on the same path
        // that skipped the widget.
        if (shownInfo == null) {
            g9.c_2.a.c("WidgetItemCard cannot display widget. AppWidgetProviderInfo is null.")
        }
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = WidgetItemCardRestart(appWidgetId, info, changed)
    }
}

/**
 * Passes to R8.d_2.j.fine a line made of queue.b, a space, the message left-justified and padded
 * to at least 22 characters, a colon and task.a. For example, "starting" becomes "starting"
 * followed by 14 spaces. The String.format call runs before fine, whatever level the logger
 * accepts.
 */
fun logTask(task: R8.a_2, queue: R8.c_2, message: String) {
    val logger = R8.d_2.j
    val queueName = queue.b
    val paddedMessage = String.format("%-22s", message)
    logger.fine(queueName + " " + paddedMessage + ": " + task.a)
}

/**
 * Compares length elements of array, starting at offset, with other by equals, in order. A size
 * mismatch returns false before any element is read. A length of 0 with an empty list gives true,
 * and offset + length beyond the array throws ArrayIndexOutOfBoundsException.
 */
fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    if (length != other.size) {
        return false
    }
    for (index in 0 until length) {
        if (array[offset + index] != other[index]) {
            return false
        }
    }
    return true
}

/**
 * Formats length elements from offset as "[a, b, c]", writing "(this Collection)" for any element
 * identical to thisCollection, so a collection that contains itself does not recurse into its own
 * toString. The builder's initial capacity is length * 3 + 2; null elements print as "null", and a
 * length of 0 gives "[]".
 */
fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: kotlin.collections.k_2<*>?): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

/**
 * Only checks the type: it passes silently for a K8.v_2 and otherwise throws IllegalStateException
 * naming the encoder's runtime class. It returns nothing, so callers must cast on their own.
 */
fun asJsonEncoder(encoder: O4.a_2) {
    if ((encoder as? K8.v_2) == null) {
        throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class)
    }
}

/**
 * Returns the decoder cast to J8.k_2, or throws IllegalStateException naming its runtime class
 * when it is anything else.
 */
fun asJsonDecoder(decoder: H8.b_2): J8.k_2 {
    return decoder as? J8.k_2
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class)
}

/**
 * Starts from the change list held at scope.t.G.a. While any u0.t_2 in the list has d set, it
 * waits for the next event at u0.i.Final and checks that event's list. It returns without
 * suspending when the starting list has no such element, including when the list is empty.
 */
suspend fun awaitAllPointersUp(scope: u0.E_2) {
    var changes = scope.t.G.a as List<*>
    // Keeps consuming final-pass events until no pointer is pressed.
    while (changes.any { (it as u0.t_2).d }) {
        changes = (scope.d(u0.i.Final) as u0.h_2).a as List<*>
    }
}

/**
 * Wraps block, together with the caller's coroutineContext, in a w.B0_2 and passes it to scope.m.
 */
suspend fun runPointerInput(scope: u0.w_2, block: Function2<*, *, *>) {
    scope.m(w.B0_2(coroutineContext, block, null))
}

/**
 * Throws NullPointerException with a fixed message for null and returns Unit for anything else;
 * the value itself is not passed back.
 */
fun checkNotNullFromProvides(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Calls a_2.b with five zero floats, the given shape, true and the integer 124927.
 */
fun clipToShape(modifier: c0.o, shape: j0.P_2?): c0.o =
    androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, shape, true, 124927)

/**
 * Makes the same call as clipToShape, but with a null shape and 126975 as the final integer.
 */
fun clipToBounds(modifier: c0.o): c0.o =
    androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, true, 126975)

/**
 * Inclusive on every edge: x must lie in [a, c] and y in [b, d]. For a = 0, b = 0, c = 10, d = 5,
 * the point (10, 5) is inside and (10.1, 0) is not. A rect with a > c or b > d contains no point.
 */
fun rectContains(rect: i0.c_2, x: Float, y: Float): Boolean {
    val left = rect.a
    return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
}

/**
 * Returns a BitmapDrawable's own bitmap, not a copy, when its config equals the requested one,
 * with null or HARDWARE counting as ARGB_8888. Either allowInexactSize must be true or the
 * I3.b_2.g0 multiplier for the bitmap's size must be exactly 1.0. In every other case the mutated
 * drawable is drawn into a new bitmap of the scaled size, and the drawable's earlier bounds are
 * restored afterwards.
 */
fun toBitmap(drawable: Drawable, config: Bitmap.Config?, size: u2.h_2, scale: u2.g_2, allowInexactSize: Boolean): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
                return bitmap
            }
            // dstSize carries width in the high 32 bits and height in the low 32, unpacked with
            // the same shifts sizeCenter uses.
            val dstSize = I3.b_2.f0(bitmap.width, bitmap.height, size, scale, u2.h_2.c)
            if (I3.b_2.g0(bitmap.width, bitmap.height, (dstSize shr 32).toInt(), (dstSize and 0xffffffffL).toInt(), scale) == 1.0) {
                return bitmap
            }
        }
    }
    // setBounds below acts on the object mutate() returns, and that object's old bounds are put
    // back after drawing.
    val mutated = drawable.mutate()
    var width = y2.j_2.b(mutated)
    // Non-positive intrinsic sizes fall back to 512 per side; an intrinsic width of -1 with a
    // height of 200 gives 512 by 200 before scaling.
    var height = 512
    if (width <= 0) {
        width = 512
    }
    val intrinsicHeight = y2.j_2.a(mutated)
    if (intrinsicHeight > 0) {
        height = intrinsicHeight
    }
    val dstSize = I3.b_2.f0(width, height, size, scale, u2.h_2.c)
    val multiplier = I3.b_2.g0(width, height, (dstSize shr 32).toInt(), (0xffffffffL and dstSize).toInt(), scale)
    // Each side is multiplied by the multiplier before going to n8.c_2.a; for 512 by 200 with a
    // multiplier of 0.5, the products are 256 and 100.
    val bitmapWidth = n8.c_2.a(width * multiplier)
    val bitmapHeight = n8.c_2.a(multiplier * height)
    val bitmap = Bitmap.createBitmap(
        bitmapWidth, bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    val bounds = mutated.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    // The bounds cover the whole bitmap only for the draw; they are restored right after, so the
    // mutated drawable keeps the bounds it had before.
    mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutated.draw(Canvas(bitmap))
    mutated.setBounds(left, top, right, bottom)
    return bitmap
}
