// Stand-in for the Compose members of the R8-merged classes H3.a_2 and H3.b_2: scroll state and modifiers, LazyLayout,
// scrollable, the app icon, alpha/clip, key codes, size packing and BackHandler. Other members of these classes (parcel writers and the
// like) belong to the stand-ins of their own libraries.
package H3

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner

object a_2 {
    /** rememberScrollState(0) */
    @JvmStatic fun E(composer: Q.o): androidx.compose.foundation.ScrollState {
        val cached = composer.H()
        if (cached is androidx.compose.foundation.ScrollState) return cached
        return androidx.compose.foundation.ScrollState(0).also { composer.c0(it) }
    }
    /** verticalScroll(modifier, state) */
    @JvmStatic fun L(modifier: c0.o, state: Any?): c0.o = modifier.e(c0.Element("verticalScroll", state))
    /** alpha(modifier, alpha) */
    @JvmStatic fun o(modifier: c0.o, alpha: Float): c0.o = modifier.e(c0.Element("alpha", alpha))
    /** Key(nativeKeyCode) */
    @JvmStatic fun f(keyCode: Int): Long = keyCode.toLong() shl 32
    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed): composes the provider's
     *  items in order (a pager's pages), as nothing is measured in the stand-in. */
    @JvmStatic fun h(itemProvider: Any?, modifier: c0.o?, prefetchState: Any?, measurePolicy: Any?, composer: Q.o, changed: Int) {
        composer.W()
        val items = (itemProvider as? kotlin.reflect.KProperty0<*>)?.get() ?: (itemProvider as? Function0<*>)?.invoke()
        if (items is D.PagerItems) items.composeAll(composer)
        composer.p(true)
    }
    /** The app's icon composable (icon model, where it is shown, modifier, composer, changed): the app's launcher icon. */
    @JvmStatic fun a(icon: app.apps2.AppIconUiModel, source: app.icon.IconSource, modifier: c0.o?, composer: Q.o, changed: Int) =
        app.icon.AppIcon(icon.packageName, source)
    /** Play services' safe-parcel writer, as the parcelables call it (beginObjectHeader, field header, writeList,
     *  finishObjectHeader): the writer in ComposeUtilsKt. */
    @JvmStatic fun S(id: Int, parcel: android.os.Parcel): Int = app.compose.search.beginObjectHeader(id, parcel)
    @JvmStatic fun U(parcel: android.os.Parcel, id: Int, size: Int) = app.compose.search.writeSmallHeader(parcel, id, size)
    @JvmStatic fun R(parcel: android.os.Parcel, id: Int, list: List<*>?) {
        if (list == null) return
        val start = S(id, parcel)
        parcel.writeList(list)
        T(start, parcel)
    }
    @JvmStatic fun T(start: Int, parcel: android.os.Parcel) = app.compose.search.finishObjectHeader(start, parcel)
}

object b_2 {
    /** The image loader's drawable-to-bitmap conversion at the request's size (the scale is left to the fit). */
    @JvmStatic fun drawableToBitmap(drawable: android.graphics.drawable.Drawable, config: android.graphics.Bitmap.Config,
                                    size: size.Size2, scale: Any?, allowInexactSize: Boolean): android.graphics.Bitmap =
        app.compose.search.drawableToBitmap(drawable, config, size.width, size.height, allowInexactSize)
    /** Size(width, height), packed. */
    @JvmStatic fun m(width: Float, height: Float): Long = i0.packFloats(width, height)
    /** scrollable(modifier, state, orientation, enabled, reverseDirection, flingBehavior, interactionSource,
     *  bringIntoViewSpec, composer, changed) */
    @JvmStatic fun K(modifier: c0.o, state: Any?, orientation: Any?, enabled: Boolean, reverseDirection: Boolean, flingBehavior: Any?,
                     interactionSource: Any?, bringIntoViewSpec: Any?, composer: Q.o, changed: Int): c0.o =
        modifier.e(c0.Element("scrollable", state, orientation, enabled, reverseDirection))
    /** LazyList(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, beyondBoundsItemCount,
     *  horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content): a vertical list,
     *  composed on the ambient composer as LazyColumn composes it. */
    /** The app icon of a search result in icon shape [shape] (source form): an image of the icon. */
    @JvmStatic fun b(icon: Any?, modifier: c0.o?, shape: Any?) = g2.l_2.a(icon, modifier ?: c0.l_2.d, null, null)
    @JvmStatic fun g(modifier: c0.o, state: androidx.compose.foundation.lazy.LazyListState, contentPadding: Any?, reverseLayout: Boolean,
                     flingBehavior: Any?, userScrollEnabled: Boolean, beyondBoundsItemCount: Int, horizontalAlignment: Any?,
                     verticalArrangement: Any?, verticalAlignment: Any?, horizontalArrangement: Any?,
                     content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) =
        androidx.compose.foundation.lazy.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
            horizontalAlignment, flingBehavior, userScrollEnabled, content)
    /** hiltViewModelFactory(owner): the owner's default factory behind Hilt's; an owner without one gets the
     *  plain new-instance factory, as ViewModelProvider(owner) would use. */
    @JvmStatic fun A(owner: androidx.lifecycle.ViewModelStoreOwner, composer: Q.o): S7.f_2 {
        val context = composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b)
        val delegate = (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
        return S7.f_2.d(context, delegate)
    }
    /** clip(modifier, shape) */
    @JvmStatic fun w(modifier: c0.o, shape: Any?): c0.o = modifier.e(c0.Element("clip", shape))

    /** BackHandler(enabled, onBack): while at the call site, a back press on the activity runs onBack. */
    @JvmStatic fun c(enabled: Boolean, onBack: Function0<*>, composer: Q.o, changed: Int) {
        val cached = composer.H()
        val handler = cached as? BackHandlerCallback ?: run {
            val owner = composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as? OnBackPressedDispatcherOwner
            BackHandlerCallback(owner).also { composer.c0(it) }
        }
        handler.onBack = onBack
        handler.isEnabled = enabled
    }

    /** clipToBounds(modifier) */
    @JvmStatic fun x(modifier: c0.o): c0.o = modifier.e(c0.Element("clipToBounds"))
}

/** The callback BackHandler registers while it stays in the composition. */
class BackHandlerCallback(private val owner: OnBackPressedDispatcherOwner?) : OnBackPressedCallback(true), Q.RememberObserver {
    @JvmField var onBack: Function0<*>? = null
    override fun handleOnBackPressed() { onBack?.invoke() }
    override fun onRemembered() { owner?.onBackPressedDispatcher?.addCallback(this) }
    override fun onForgotten() = remove()
}
