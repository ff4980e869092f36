/*
 * A single function object whose behaviour is chosen by kind; each kind casts its argument and the
 * captured value to fixed types. Kinds 0 and 5–7, and any kind not listed, return a copy of a view
 * state with fields replaced from the captured value. Kind 1 calls a captured function, and kind 2
 * configures navigation options. Kind 3 records content into a captured graphics layer by creating
 * a kind-4 instance that captures the draw scope, then draws the layer, so those two kinds must
 * stay in step.
 */
package app.flow2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavOptionsBuilder
import app.ui.model.ActiveResize
import app.media.PhotoPermissionState
import app.navigation.routes.ScreenNode
import app.wallpaper.WallpaperCategoryUiModel
import app.wallpaper.WallpaperUiModel
import app.wallpaper3.WallpaperViewState
import dallarex.model.WallpaperPage

    /**
     * Pairing a kind with the wrong argument or captured type fails with ClassCastException at
     * that kind's first cast.
     */
    class ViewStateMapper(
        private val kind: Int,
        private val captured: Any?
    ) : (Any?) -> Any? {

        override fun invoke(p1: Any?): Any? {

            return when (kind) {
                0 -> {
                    val viewState = p1 as HomeViewState
                    // The resize model is kept only when captured is an ActiveResize; any other
                    // value, including null, clears it.
                    viewState.copy(
                        resizeUiModel = (captured as? ActiveResize)?.model
                    )
                }
                // Ignores p1 and returns whatever the captured function returns.
                1 -> (captured as Function0<*>).invoke()
                2 -> {
                    val navBuilder = p1 as NavOptionsBuilder
                    val parent = (captured as ScreenNode).parent
                    // Without a parent nothing is popped. With one, the parent and everything
                    // above it are popped and their states saved.
                    if (parent != null) {
                        navBuilder.popUpTo(parent) {
                            inclusive = true
                            saveState = true
                        }
                    }
                    // Set on every call, so navigating to a destination already on top does not
                    // stack a second copy.
                    navBuilder.launchSingleTop = true
                    Unit
                }
                3 -> {
                    val contentDrawScope = p1 as ContentDrawScope
                    val graphicsLayer = captured as GraphicsLayer
                    // The layer records at the draw size (packed, as the toolkit stand-in keeps it).
                    // Kind 4 draws the content while the layer records.
                    with(contentDrawScope) {
                        // record the content into the layer, then draw the layer
                        @Suppress("UNCHECKED_CAST")
                        graphicsLayer.record(
                            size = size,
                            block =
                            ViewStateMapper(4, contentDrawScope) as DrawScope.() -> Unit
                        )
                        // Drawn after record returns, so the layer holds content recorded at the
                        // current draw size.
                        drawLayer(graphicsLayer)
                    }
                    Unit
                }
                4 -> {
                    // The passed draw scope is only type-checked; drawing goes through the
                    // captured content scope.
                    p1 as DrawScope
                    (captured as ContentDrawScope).drawContent()
                    Unit
                }
                // Kinds 5 onward, and every other kind, expect a WallpaperViewState.
                5 -> (p1 as WallpaperViewState).copy(
                    photoPermission = captured as PhotoPermissionState
                )
                // Opening a category always turns the preview on as well.
                6 -> (p1 as WallpaperViewState).copy(
                    showCategory = captured as WallpaperCategoryUiModel,
                    showPreview = true
                )
                7 -> {
                    val viewState = p1 as WallpaperViewState
                    val wallpapers = captured as WallpaperPage
                    // Replaces the whole wallpaper list rather than merging it. Categories and
                    // their wallpapers keep source order, and each wallpaper keeps only its
                    // thumbnail and image URLs.
                    viewState.copy(
                        wallpapers = wallpapers.items.map { category ->
                            WallpaperCategoryUiModel(
                                category.name,
                                category.wallpapers.mapTo(ArrayList()) {
                                    // Collected into a new ArrayList per category, so the UI list
                                    // is separate from the page's list object.
                                    WallpaperUiModel(
                                        it.thumbnailUrl,
                                        it.imageUrl
                                    )
                                }
                            )
                        }
                    )
                }
                else -> (p1 as WallpaperViewState).copy(
                    wallpaperSampleBitmap = captured as Bitmap?
                )
            }
        }
    }
