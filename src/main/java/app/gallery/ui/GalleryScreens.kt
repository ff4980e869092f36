/*
 * Shows a drawer listing widget groups in a lazy column. Each group has a header row and, while
 * expanded, a horizontal pager with one page per widget. NavigationDrawerContent reads its group
 * list from a view model and refreshes it on every resume. It jumps to the top when the view model
 * emits, and reports its own height divided by the screen height. Header clicks go back through
 * the view model's toggleGroup, which decides expansion. On each page, a tap on the preview shows
 * a hint toast and starts a shake driven by one boolean state that the tap handler and both
 * animations share.
 */
package app.gallery.ui

import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.icon.AppIcon
import app.icon.IconSource
import app.theme.AppTheme
import app.theme.AppTypography
import components.HorizontalSpacer
import components.VerticalSpacer
import app.ui.controls.ExpandButton
import app.ui.effects.ShakeConfig
import app.ui.pager.PageIndicator
import app.ui.util.screenHeightOf
import app.widget.LocalWidgetHost
import app.grid.CellStyle
import app.widgets.ui.PreviewLayout
import app.widgets.ui.WidgetGroupUiModel
import app.widgets.ui.WidgetItemUiModel
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlinx.coroutines.launch

/**
 * One page per widget, each filling the width and snapping to its start, with a dot indicator
 * below only when the group has more than one widget.
 */
@Composable
fun PhotoPager(
    group: WidgetGroupUiModel,
    style: CellStyle?
) {
    // The page count lambda reads the current list size, so the pager follows the list when it
    // grows or shrinks.
    val pagerState = rememberPagerState { group.widgets.size }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
    ) {
        VerticalSpacer(AppTheme.spacing.medium)
        // Setting beyondViewportPageCount to the widget count keeps every page composed, so each
        // page keeps its shake state and preview view while off screen; with 4 widgets, all 4 stay
        // composed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageSize = PageSize.Fill,
            beyondViewportPageCount = group.widgets.size,
            snapPosition = SnapPosition.Start
        ) { page ->
            PhotoDetails(group.widgets[page], style)
        }

        val items = group.widgets
        // With a single widget, both the indicator and the bottom spacer are left out.
        if (items.size > 1) {
            PageIndicator(
                items.size,
                pagerState.currentPage,
                Modifier.fillMaxWidth(),
                activeColor = AppTheme.colors.indicatorActive,
                inactiveColor = AppTheme.colors.indicatorInactive
            )
            VerticalSpacer(AppTheme.spacing.large)
        }
    }
}

/**
 * The shaking flag ties the tap to both animations: a tap sets it true, the progress animation
 * reaches 1 and its finishedListener sets it false, and both animations then head back.
 */
@Composable
fun PhotoDetails(
    item: WidgetItemUiModel,
    style: CellStyle?
) {
    val size = item.targetSizeCells
    val context = LocalContext.current
    val hint = stringResource(2131755351)
    val shaking = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Press interactions are emitted here by hand, so the indication drawn on the shaken box shows
    // press feedback for gestures that detectTapGestures handles.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current

    // A tap shows the hint and starts the shake animation.
    val tapModifier = Modifier.pointerInput(Unit) {
        // Each press emits Press, waits for the gesture to end, then emits Release if it ended in
        // a release or Cancel otherwise; both emits are launched in the remembered scope.
        detectTapGestures(
            onPress = { position ->
                val press = PressInteraction.Press(position)
                scope.launch { interactionSource.emit(press) }
                val released = tryAwaitRelease()
                scope.launch {
                    interactionSource.emit(
                        if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                    )
                }
            },
            onTap = {
                shaking.value = true
                Toast.makeText(context, hint, Toast.LENGTH_SHORT).show()
            }
        )
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The preview row is drawn only when the item's dndSource differs from style, which is
            // the drawer's current dragging item; when both are null the row is left out too.
            if (item.dndSource != style) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    HorizontalSpacer(AppTheme.spacing.small)

                    val config = ShakeConfig()
                    // The infinite animation swings between the current value and the target every
                    // stepMillis. It starts at minus amplitude, so while shaking it swings between
                    // the two signs of amplitude. It keeps running when shaking stops, and only
                    // strength falling to 0 stills it.
                    val offset by animateFloatAsState(
                        targetValue = if (shaking.value) config.amplitude else -config.amplitude,
                        animationSpec = infiniteRepeatable(tween(config.stepMillis), repeatMode = RepeatMode.Reverse),
                        label = "offset"
                    )
                    // Progress rises linearly to 1 over half of config.duration, then falls back
                    // over the same time once the flag is cleared, so one tap lasts the full
                    // duration.
                    val progress by animateFloatAsState(
                        targetValue = if (shaking.value) 1f else 0f,
                        animationSpec = tween(
                            durationMillis = config.duration.toInt(DurationUnit.MILLISECONDS) / 2,
                            easing = LinearEasing
                        ),
                        label = "progress",
                        finishedListener = { shaking.value = false }
                    )
                    // The shake is scaled down while the progress is still below the threshold.
                    val strength = if (progress > config.threshold) 1f else progress / config.threshold
                    // Offset and strength move the box by offset times strength dp and rotate it
                    // by that times rotationFactor times 0.05 degrees; offset 4 and strength 0.5
                    // give a 2 dp shift and 0.1 times rotationFactor degrees.
                    val shakeModifier = Modifier
                        .weight(1f)
                        .indication(interactionSource, indication)
                        .rotate(offset * strength * config.rotationFactor * 0.05f)
                        .offset(x = (offset * strength).dp)

                    // The tap modifier comes after rotate and offset, so the tappable area is the
                    // moved and rotated box.
                    Box(
                        modifier = shakeModifier.then(tapModifier),
                        contentAlignment = Alignment.Center
                    ) {
                        (item.previewUiModel as? PreviewLayout)?.let { WidgetPreview(it, 1f) }
                    }
                    HorizontalSpacer(AppTheme.spacing.small)
                }
            }
        }
        VerticalSpacer(AppTheme.spacing.large)

        Text(
            text = item.name,
            color = AppTheme.colors.textPrimary,
            style = AppTypography.i
        )
        VerticalSpacer(AppTheme.spacing.extraSmall)
        // A null description shows an empty line, so the spacing below stays the same.
        Text(
            text = item.description ?: "",
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.i.copy(fontSize = 11.sp)
        )
        VerticalSpacer(AppTheme.spacing.extraSmall)

        // The label appears only when both dimensions are non-zero, for example col 2 and row 3
        // give 2x3; a zero in either gives an empty text that still takes its line.
        val sizeText = if (size.col != 0 && size.row != 0) {
            "${size.col}x${size.row}"
        } else {
            ""
        }
        Text(
            text = sizeText,
            color = AppTheme.colors.textPrimary,
            style = AppTypography.h
        )
        VerticalSpacer(AppTheme.spacing.large)
    }
}

@Composable
fun NavigationDrawerContent(
    open: Boolean,
    onHeightChange: (Float) -> Unit,
    closeDrawer: () -> Unit
) {
    val viewModel = hiltViewModel<WidgetDrawerViewModel>()
    // Reading value here makes each new store state recompose the whole list.
    val state = viewModel.store.state.collectAsState().value

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refresh()
    }

    val screenHeight = screenHeightOf(LocalConfiguration)
    val listState = rememberLazyListState()

    // Keyed on the list state, the collector lives as long as this composable, and each emission
    // jumps to the first item without animation.
    LaunchedEffect(listState) {
        viewModel.scrollToTop.collect { listState.scrollToItem(0) }
    }
    // Runs on first composition and on every change of open, so the view model also learns the
    // starting value.
    LaunchedEffect(open) {
        viewModel.onDrawerOpenChanged(open)
    }

    // Back closes the drawer only while it is open; otherwise the event goes to other handlers.
    BackHandler(enabled = open, onBack = { closeDrawer() })

    // The height is reported on every layout pass as the pixel height divided by screenHeightOf's
    // value; a list 1000 tall on a screen of 2000 reports 0.5.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.spacing.screenPadding)
            .onGloballyPositioned { coordinates ->
                onHeightChange(coordinates.size.height / screenHeight)
            },
        state = listState
    ) {
        // Each group's header toggles through the view model, and the current dragging item is
        // passed down as the style that hides matching previews.
        items(state.groups) { group ->
            PhotoListWithSelection(group, viewModel::toggleGroup, state.gridDragAndDropUiModel.draggingItem)
        }
    }
}

@Composable
fun PhotoListWithSelection(
    group: WidgetGroupUiModel,
    onItemClick: (WidgetGroupUiModel) -> Unit,
    style: CellStyle?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both the header click and the expand button call onItemClick with this group.
        SelectionActionBar(
            group = group,
            onClose = { onItemClick(group) }
        )

        // The pager is added and removed with the default enter and exit animations as isExpanded
        // changes.
        AnimatedVisibility(visible = group.isExpanded) {
            PhotoPager(group, style)
        }
    }
}

/**
 * The row itself is clickable only while collapsed; once expanded, only the expand button
 * collapses it, and both paths call the same onClose.
 */
@Composable
fun SelectionActionBar(
    group: WidgetGroupUiModel,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .clickable(enabled = !group.isExpanded, onClick = { onClose() })
            .padding(
                horizontal = AppTheme.spacing.screenPadding,
                vertical = AppTheme.spacing.itemPadding
            )
    ) {
        // The group's icon is looked up by its package name and drawn in a fixed 44 dp box.
        Column(modifier = Modifier.size(44.dp)) {
            AppIcon(group.packageName, IconSource.OTHER)
        }
        HorizontalSpacer(AppTheme.spacing.medium)
        Column(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline()
        ) {
            Text(
                text = group.name,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.i
            )
            VerticalSpacer(AppTheme.spacing.extraSmall)
            // The widget count is both the plural quantity and the format argument.
            Text(
                text = pluralStringResource(2131623936, group.widgets.size, group.widgets.size),
                color = AppTheme.colors.textSecondary,
                style = AppTypography.i
            )
        }
        ExpandButton(expanded = group.isExpanded, onClick = { onClose() })
    }
}

@Composable
fun WidgetPreview(
    model: PreviewLayout,
    scale: Float
) {
    // The ambient host is cast to AppWidgetHost, and a different type throws ClassCastException.
    // The width is held in a remembered mutable holder passed to WidgetPreviewLambda, and layout
    // updates that holder without recomposing.
    val host = LocalWidgetHost.current as android.appwidget.AppWidgetHost
    // The width the preview may take, in pixels, once the layout has measured it.
    val availableWidth = remember { kotlin.jvm.internal.Ref.FloatRef() }

    // The view is built once by the preview factory, which inflates the provider's preview layout
    // and shrinks it to scale times the available width.
    androidx.compose.ui.viewinterop.a_2.b(
        WidgetPreviewLambda(host, model, scale, availableWidth),
        Modifier.onGloballyPositioned { availableWidth.element = it.size.width.toFloat() },
        null, null, null, androidx.compose.runtime.currentComposer, 0, 0,
    )
}
