// Stand-in for an R8-merged helper class (android.support.v4.media.session.a_2) holding, among others, Compose
// UI's string resources, border modifier, velocity packing and a content box. Only the Compose members are here;
// the serial descriptor builders hand on to kotlinx.serialization; the Lottie cache belongs to its stand-in.
package android.support.v4.media.session

object a_2 {
    private fun context(composer: Q.o) =
        composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as android.content.Context

    /** A colour's alpha scaled by [alpha] (a solid brush drawn at that alpha); NaN or 1 leaves it as it is. */
    @JvmStatic fun N(alpha: Float, color: Long): Long =
        if (alpha.isNaN() || alpha >= 1f) color else j0.r_2.b(color, j0.r_2.d(color) * alpha)
    /** stringResource(id) */
    /** The animation library's load task for a spec under a cache key: the request itself (D2.t_2 loads it). */
    @JvmStatic fun M(context: android.content.Context, spec: Any?, cacheKey: String?): Any = Pair(spec, cacheKey)
    @JvmStatic fun Q(id: Int, composer: Q.o): String = context(composer).resources.getString(id)
    /** stringResource(id, formatArgs) */
    @JvmStatic fun R(id: Int, formatArgs: Array<out Any?>, composer: Q.o): String = context(composer).resources.getString(id, *formatArgs)
    /** border(modifier, width, color, shape) */
    @JvmStatic fun t(modifier: c0.o, width: Float, color: Long, shape: Any?): c0.o = modifier.e(c0.Element("border", width, color, shape))
    /** buildSerialDescriptor(serialName, kind, typeParameters, builderAction): the real builder, handed to
     *  builderAction as G8.a_2. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic fun w(serialName: String, kind: kotlinx.serialization.descriptors.SerialKind, typeParameters: Array<out G8.g_2?>,
                     builderAction: Function1<G8.a_2, Any?>): G8.g_2 =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters.filterNotNull().toTypedArray()) {
            builderAction(G8.a_2(this))
        }
    /** buildSerialDescriptor(serialName, kind, typeParameters) with no elements */
    @JvmStatic fun x(serialName: String, kind: kotlinx.serialization.descriptors.SerialKind, typeParameters: Array<out G8.g_2?>): G8.g_2 =
        w(serialName, kind, typeParameters) {}
    /** Velocity(x, y), packed. */
    @JvmStatic fun n(x: Float, y: Float): Long = i0.packFloats(x, y)
    /** AppCompatResources.getColorStateList(context, id) */
    @JvmStatic fun H(context: android.content.Context, id: Int): android.content.res.ColorStateList? = context.getColorStateList(id)
    /** AppCompatResources.getDrawable(context, id) */
    @JvmStatic fun I(context: android.content.Context, id: Int): android.graphics.drawable.Drawable? = context.getDrawable(id)
    /** NavHost(navController, startDestination, modifier, contentAlignment, route, typeMap, enter, exit, popEnter, popExit,
     *  sizeTransform, builder, composer, changed, defaults): builds the graph once per start destination, sets it on the
     *  controller and composes the top entry's content with the entry as the lifecycle and view-model owner. */
    @JvmStatic fun g(navController: navigation.NavController, startDestination: Any, modifier: c0.o?, contentAlignment: Any?,
                     route: Any?, typeMap: Any?, enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?, sizeTransform: Any?,
                     builder: Function1<*, *>, composer: Q.o, changed: Int, defaults: Int) {
        composer.S(-1)
        val startChanged = composer.f(startDestination)
        var graph = composer.H()
        if (startChanged || graph !is navigation.NavGraph) {
            val graphBuilder = navigation.NavGraphBuilder(navController.navigatorProvider, startDestination, null)
            @Suppress("UNCHECKED_CAST")
            (builder as Function1<Any?, Any?>).invoke(graphBuilder)
            graph = graphBuilder.build()
            composer.c0(graph)
        }
        composer.p(false)
        navController.setGraph(graph as navigation.NavGraph, null)
        val entry = navController.currentEntryState.value ?: return
        val destination = entry.e as? navigation.ComposeNavigator.Destination ?: return
        composer.V(entry)
        val lifecycleOwner = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.c
        Q.d_2.b(arrayOf(lifecycleOwner.provides(entry)), { c: Any?, _: Any? ->
            @Suppress("UNCHECKED_CAST")
            (destination.content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(null, entry, c, 0)
        }, composer, 0)
        composer.p(false)
    }
    /** A route's back handling: while at the call site, a back press on [dispatcher] runs [onBack]. */
    @JvmStatic fun a(dispatcher: androidx.activity.OnBackPressedDispatcher, onBack: Function0<*>, composer: Q.o, changed: Int) {
        val callback = composer.H() as? DispatcherBackCallback
            ?: DispatcherBackCallback(dispatcher).also { composer.c0(it) }
        callback.onBack = onBack
    }
    /** A route's screen container (padding, container colour, action callback, content, composer, changed, defaults):
     *  the stand-in draws no container, so it composes the content. */
    @JvmStatic fun j(padding: Any?, containerColor: Long, onAction: Function1<*, *>?, content: Any?, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }
    /** The other screen container of the merged class, with the same parameters. */
    @JvmStatic fun k(padding: Any?, containerColor: Long, onAction: Function1<*, *>?, content: Any?, composer: Q.o, changed: Int, defaults: Int) =
        j(padding, containerColor, onAction, content, composer, changed, defaults)
    /** An app's long-press menu in the drawer and search results (package, whether uninstall is offered, the desktop
     *  item it removes when there is one): app info, uninstall, remove, as the desktop's app menu has them. */
    @JvmStatic fun s(packageName: String, canUninstall: Boolean, removeItem: app.launcher.RemoveDesktopItemDto?): app.contextmenu.model.ContextMenuUiModel {
        val items = listOfNotNull(
            app.contextmenu.model.SimpleContextMenuItem(textRes = com.yahoo.launcher.R.string.item_context_menu_app_info,
                iconRes = com.yahoo.launcher.R.drawable.settings, action = app.contextmenu.OpenAppSettings(packageName)),
            if (canUninstall) app.contextmenu.model.SimpleContextMenuItem(textRes = com.yahoo.launcher.R.string.item_context_menu_uninstall,
                iconRes = com.yahoo.launcher.R.drawable.remove, action = app.contextmenu.UninstallApp(packageName)) else null,
            removeItem?.let { app.contextmenu.model.SimpleContextMenuItem(textRes = com.yahoo.launcher.R.string.item_context_menu_remove,
                iconRes = com.yahoo.launcher.R.drawable.remove, action = app.contextmenu.RemoveSelectedFromDesktop(it)) },
        )
        return app.contextmenu.model.ContextMenuUiModel(listOf(items), app.contextmenu.model.ContextMenuStyle.DESKTOP_ITEM)
    }
    /** rememberSaveableStateHolder(composer): one holder per call site; the stand-in keeps no saved state, so each
     *  key's content is composed as it is. */
    @JvmStatic fun O(composer: Q.o): Z.c_2 {
        val cached = composer.H()
        if (cached is Z.c_2) return cached
        val holder = object : Z.c_2 {
            override fun b(key: Any?, content: Function2<Any?, Any?, Any?>, composer: Q.o, changed: Int) {
                content.invoke(composer, 0)
            }
        }
        composer.c0(holder)
        return holder
    }
    /** A box around the content slot: (modifier, content, composer, changed). */
    @JvmStatic fun f(modifier: c0.o?, content: Any?, composer: Q.o, changed: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }
    /** The drawer header's composable (modifier, enabled, visible, shape, onClick, composer, changed): draws nothing. */
    @JvmStatic fun o(modifier: c0.o?, enabled: Boolean, visible: Boolean, shape: N.H1_2?, onClick: Function1<*, *>?,
                     composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }

    /** border(modifier, width, color, shape) with the width given as a whole number of dp. */
    @JvmStatic fun t(modifier: c0.o, width: Int, color: Long, shape: Any?): c0.o = t(modifier, width.toFloat(), color, shape)

    /**
     * A widget's resize transition (item, enabled, start and end offsets, start and end bounds, pivot, start, update
     * and finish callbacks, duration, delay): the stand-in renderer animates nothing, so only its node is opened.
     */
    @JvmStatic fun b(item: app.grid.GridItem?, enabled: Boolean, startOffset: Long, endOffset: Long, startBounds: Long,
                     endBounds: Long, pivot: Long, onStart: Function0<*>?, onUpdate: Function2<*, *, *>?,
                     onFinish: Function0<*>?, duration: Long, delay: Long, composer: Q.o, changed: Int, changed1: Int) {
        composer.W()
        composer.p(true)
    }
}

/** The callback a route's back handling adds to the dispatcher while it stays in the composition. */
class DispatcherBackCallback(private val dispatcher: androidx.activity.OnBackPressedDispatcher) :
    androidx.activity.OnBackPressedCallback(true), Q.RememberObserver {
    @JvmField var onBack: Function0<*>? = null
    override fun handleOnBackPressed() { onBack?.invoke() }
    override fun onRemembered() = dispatcher.addCallback(this)
    override fun onForgotten() = remove()
}
