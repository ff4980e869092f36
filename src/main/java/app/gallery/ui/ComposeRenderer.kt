/*
 * Draws one of several composable bodies chosen by kind, treating data as that body's view state
 * or model and owner as its view model, state holder or callback. Kinds 0 to 12 each have their
 * own body; any other kind shows the wallpaper category screen, and only when the view state has a
 * category. Callers use an instance as a three-argument function, which passes just its first
 * argument on to the composable invoke. The casts are the only link between kind, data and owner,
 * so each caller must pair them to match the branch.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contextmenu.model.ContextMenuState
import app.contextmenu.ShortcutMenuOverlay as PreviewCloseHandler
import app.home.style.GridSelection
import app.style.StyleAccent as GridStyleUiModel
import app.home.style.PermissionsScreen
import app.style.StyleVariant as PermissionsStyleUiModel
import app.home.style.SourceScreen
import app.home.style.StyleUiModel
import app.home.style.ToolbarSection
import app.style.StyleBase as ToolbarStyleUiModel
import app.compose.util2.UiHelpers
import app.onboarding.ui.OnboardingStage
import app.onboarding.ui.OnboardingStagesViewState
import app.onboarding.ui.OnboardingView
import app.onboarding.ui.OnboardingViewModel
import app.grid.CellStyle
import app.settings2.AboutItemViewModel as AboutItem
import app.settings2.AboutItemRow
import app.settings2.SettingsViewState as AboutViewState
import app.ui.util.settingsItem
import app.viewmodel3.SettingsViewState
import app.theme.AppTheme
import app.ui.support.BaseEncoder
import androidx.compose.runtime.currentComposer
import app.ui.components.EmptyThumbnail
import components.HorizontalSpacer
import app.ui.components.TitleBar
import components.VerticalSpacer
import app.wallpaper.WallpaperCategoryUiModel
import app.wallpaper.WallpaperUiModel
import app.wallpaper3.WallpaperViewState
import stageevents.NextPressed
import app.widgets.ui.WidgetGroupUiModel

class ComposeRenderer(
    val kind: Int,
    val data: Any?,
    val owner: Any?
) : (Any?, Any?, Any?) -> Unit {

    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 lists every widget group in order in one column, giving each list the
                // group, the view model's group-click handler and the item the drag-and-drop model
                // reports as dragging, with a 1 dp gap after each.
                val state = data as WidgetDrawerViewState
                // RoundedCornerShape given an Int reads it as a percent of the shape's smaller
                // side, so 16 rounds corners by 16 percent, not 16 dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16))
                ) {
                    for (group in state.groups) {
                        val viewModel = owner as WidgetDrawerViewModel
                        PhotoListWithSelection(group, viewModel::onGroupClick, state.gridDragAndDropUiModel.draggingItem)
                        VerticalSpacer(1.dp)
                    }
                }
            }

            // Kind 1 shows a single widget group in a pager; owner may be null, giving no cell
            // style.
            1 -> PhotoPager(
                data as WidgetGroupUiModel,
                owner as CellStyle?
            )

            2 -> {
                VerticalSpacer(AppTheme.dimens.spacingLarge)
                // Reading progress.value during composition subscribes this body to the state, so
                // alpha and indicator redraw whenever progress changes.
                val progress = owner as State<Float>
                val modifier = Modifier.alpha(progress.value)
                val completed = (data as OnboardingStagesViewState).completedProgress
                // The indicator value is live progress plus completed progress, out of the final
                // stage's index: live 0.4 with completedProgress 2 gives 2.4. Alpha uses live
                // progress alone, so at 0 the indicator is invisible.
                UiHelpers.FullnessIndicator(
                    progress.value + completed,
                    OnboardingStage.FINAL.progressIndex(),
                    modifier,
                    currentComposer,
                    0
                )
            }

            3 -> {
                val modifier = Modifier.height(56.dp)
                val text = stringResource(2131755067)
                val enabled = (owner as State<Boolean>).value
                val viewModel = data as OnboardingViewModel
                // Kind 3 draws the onboarding view at 56 dp height, enabled from the Boolean
                // state; its click sends NextPressed to the view model.
                OnboardingView(
                    text,
                    modifier,
                    enabled,
                    10.dp,
                    0.dp,
                    null,
                    null,
                    false,
                    { viewModel.onEvent(NextPressed) }
                )
            }

            // Kinds 4 and 5 emit one row per item in list order, every row sharing owner as its
            // callback.
            4 -> for (item in (data as SettingsViewState).items) {
                settingsItem(item, owner as (Any?) -> Unit, currentComposer, 0)
            }

            5 -> for (item in (data as AboutViewState).items) {
                AboutItemRow(item, owner as (AboutItem) -> Unit)
            }

            6 -> {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.horizontalPadding)
                // Kinds 6 to 9 pass a style model and owner, its callback for that model type,
                // straight to the matching section; only kind 6 adds full width and horizontal
                // padding.
                SourceScreen(
                    data as StyleUiModel,
                    owner as (StyleUiModel) -> Unit,
                    modifier
                )
            }

            7 -> ToolbarSection(
                data as ToolbarStyleUiModel,
                owner as (ToolbarStyleUiModel) -> Unit
            )

            8 -> GridSelection(
                data as GridStyleUiModel,
                owner as (GridStyleUiModel) -> Unit
            )

            9 -> PermissionsScreen(
                data as PermissionsStyleUiModel,
                owner as (PermissionsStyleUiModel) -> Unit
            )

            10 -> {
                val onAction = owner as (Any?) -> Unit
                // Kind 10 wraps owner in a lambda that forwards whatever item the overlay reports.
                PreviewCloseHandler(
                    data as ContextMenuState,
                    { item -> onAction(item) }
                )
            }

            11 -> {
                val title = (data as WallpaperCategoryUiModel).name
                val background = AppTheme.colors.background
                val content = AppTheme.colors.onBackground
                val onClick = owner as (Any?) -> Unit
                // The title bar's action calls owner with null, so the callback gets no category
                // from this branch.
                TitleBar(title, { onClick(null) }, background, content)
                VerticalSpacer(AppTheme.dimens.spacingSmall)
            }

            12 -> {
                val wallpapers = data as List<WallpaperUiModel>
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.horizontalPadding)
                ) {
                    for (wallpaper in wallpapers) {
                        val onClick = owner as (WallpaperUiModel) -> Unit
                        // Each tile's click passes its own wallpaper to owner; the spacer goes
                        // only between tiles.
                        BaseEncoder.ImageTile(wallpaper.thumbnailUrl, { onClick(wallpaper) }, currentComposer, 0)
                        if (wallpaper != wallpapers.last()) {
                            HorizontalSpacer(AppTheme.dimens.spacingSmall)
                        }
                    }
                    // pads a short row up to three cells
                    repeat(3 - wallpapers.size) {
                        // With one wallpaper this draws two empty cells; at three or more the
                        // count is zero or negative and repeat draws nothing.
                        EmptyThumbnail()
                    }
                }
            }

            else -> (data as WallpaperViewState).showCategory?.let { category ->
                BaseEncoder.WallpaperCategoryScreen(category, owner as (WallpaperCategoryUiModel) -> Unit, currentComposer, 0)
            }
        }
    }

    // Its callers compose it as a composable lambda of one scope: scope, composer, changed flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = invoke(p1)
}
