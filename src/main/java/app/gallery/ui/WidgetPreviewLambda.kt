/*
 * Creates either an app widget preview view or the items of an app drawer grid, depending on which
 * constructor built the object. Mode 0 takes a Context, asks the AppWidgetHost for a host view,
 * and inflates the provider's preview layout into it. It scales the preview down when it is wider
 * than scale times the value held in the shared FloatRef. On any Throwable it logs the failure and
 * returns a placeholder view. Mode 1 takes the grid scope and appends an optional top-apps section
 * with a title row, then always appends the installed apps.
 */
package app.gallery.ui

import A0.i0_2
import Q.z0_2
import android.appwidget.AppWidgetHost
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.desktop.home.AppDrawerSingletons
import app.desktop.home.AppDrawerViewState
import app.desktop.home.AppItemKeyLambda
import app.desktop.home.HomeViewModel
import app.desktop.home.InstalledAppItemLambda
import app.desktop.home.InstalledAppKeyLambda
import app.desktop.home.TopAppItemLambda
import app.desktop.item.AppDrawerItemUiModel
import app.logging.Logger2 as Logger
import app.compose.search.createErrorLayout as createPlaceholderView
import app.widgets.ui.PreviewLayout
import kotlin.jvm.internal.Ref

class WidgetPreviewLambda : (Any?) -> Any? {
    /**
     * mode is fixed by the constructor that is called, and the meaning of first, second and third
     * depends on it; scale is used by both modes.
     */
    @JvmField val mode: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val scale: Float
    @JvmField val third: Any?

    constructor(
        host: AppWidgetHost,
        previewLayout: PreviewLayout,
        scale: Float,
        ref: Ref.FloatRef,
    ) {
        // The FloatRef is read only when invoke runs, so the width it holds may change after
        // construction.
        mode = 0
        first = host
        second = previewLayout
        this.scale = scale
        third = ref
    }

    constructor(
        viewModel: AppDrawerViewState,
        scale: Float,
        widgetAdapter: HomeViewModel,
        onAppClick: Function1<*, *>,
    ) {
        mode = 1
        first = viewModel
        this.scale = scale
        second = widgetAdapter
        third = onAppClick
    }

    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                val host = first as AppWidgetHost
                val previewLayout = second as PreviewLayout
                val provider = previewLayout.provider
                val ref = third as Ref.FloatRef
                val context = p1 as Context
                try {
                    // The host view is created with widget id -1, filling the parent's width,
                    // wrapping its height and centred.
                    val hostView = host.createView(context, -1, previewLayout.info).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER,
                            )
                    }

                    // The preview layout is inflated from the provider's package with the host
                    // view as parent. Its params are then rebuilt, keeping the inflated width and
                    // height and adding centre gravity.
                    val view = RemoteViews(provider.packageName, previewLayout.previewLayoutId)
                        .apply(context, hostView)
                        .apply {
                            layoutParams =
                                FrameLayout.LayoutParams(
                                    layoutParams.width,
                                    layoutParams.height,
                                    Gravity.CENTER,
                                )
                        }

                    // Shrink the preview when it is wider than the available width
                    if (view.layoutParams.width > 0 && view.layoutParams.width > scale * ref.element) {
                        // For example, scale 0.5 and a stored value of 800 allow 400; a 500-wide
                        // view gets ratio 0.8, and a 300-high view gives a host height of 240.
                        // Non-positive widths and heights, such as MATCH_PARENT or WRAP_CONTENT,
                        // are left unscaled.
                        val ratio = scale * ref.element / view.layoutParams.width
                        view.scaleX = ratio
                        view.scaleY = ratio
                        hostView.layoutParams =
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                if (view.layoutParams.height > 0) (view.layoutParams.height * ratio).toInt() else view.layoutParams.height,
                                Gravity.CENTER,
                            )
                    }

                    // Existing children are removed so the preview is the host's only child.
                    // Clipping is turned off so drawing outside the view's bounds is not cut off.
                    hostView.removeAllViews()
                    hostView.addView(view)
                    hostView.clipToPadding = false
                    hostView.clipToOutline = false
                    hostView.clipChildren = false
                    hostView
                } catch (e: Throwable) {
                    // Catching Throwable covers failures in both createView and RemoteViews.apply,
                    // and the provider's package and class name are logged.
                    Logger.d(
                        e,
                        "Cannot create a widget preview Package: ${provider.packageName} Class: ${provider.className}",
                    )
                    createPlaceholderView(context)
                }
            }
            else -> {
                val scope = p1 as B.y_2
                val viewModel = first as AppDrawerViewState
                val topApps = viewModel.topApps
                // The section is added only if at least one top app is an AppDrawerItemUiModel,
                // but the item count passed on is the full size of topApps.
                val hasTopApps = topApps.filterIsInstance<AppDrawerItemUiModel>().isNotEmpty()
                val widgetAdapter = second as HomeViewModel
                val onAppClick = third as Function1<*, *>
                if (hasTopApps) {
                    val size = topApps.size
                    val topAppKey = AppItemKeyLambda(viewModel, 0)
                    val topAppItem = TopAppItemLambda(viewModel, scale, widgetAdapter, onAppClick)
                    B.y_2.a(scope, size, topAppKey, Y.a_2(-764225573, topAppItem, true), 12)

                    // Title row spanning the whole grid line
                    val titleKey = AppItemKeyLambda(viewModel, 1)
                    val titleContent = AppDrawerSingletons.topAppsTitle
                    val gridScope = scope as B.j_2
                    // The title takes up one grid item with the span from B.i(4), and gridScope.d
                    // is set to true right after it is added.
                    val keyFactory = i0_2(1, titleKey)
                    val contentType = A.g_2(2, null)
                    val span = B.i(4)
                    val itemContent = Y.a_2(-34608120, span, true)
                    val interval = B.g_2(null, keyFactory, contentType, itemContent)
                    gridScope.c.b(1, interval)
                    gridScope.d = true
                }
                val installedApps = viewModel.installedApps
                val size = installedApps.size
                // Installed app keys come from InstalledAppKeyLambda applied over the installed
                // list.
                val installedKey = z0_2(8, InstalledAppKeyLambda.INSTANCE, installedApps)
                val installedItem = InstalledAppItemLambda(installedApps, scale, widgetAdapter, viewModel, onAppClick)
                val installedContent = Y.a_2(699646206, installedItem, true)
                val gridScope = scope as B.j_2
                val interval = B.g_2(null, B.j_2.e, installedKey, installedContent)
                // The installed interval is always appended after any top-apps section and its
                // title; an empty list appends an interval of size zero.
                gridScope.c.b(size, interval)
                Unit
            }
        }
}
