/*
 * Picks one of nine composable content lambdas by an integer kind and fills it with three untyped
 * values, casting each value to the type that branch needs. The caller must pass values whose
 * runtime types match the chosen kind: a mismatch throws ClassCastException when the lambda runs,
 * and the generic casts go unchecked. Kinds 1 to 4 each wrap a callback, a view model and an entry
 * into a remembered click action and pass it to a row composable. Kind 0 lays out a contact row.
 * The remaining kinds build the text-size picker, the sheet header, the sheet body and the page
 * indicator.
 */
package app.contacts.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import search.Trending as ActionItem
import app.actions.ActionRow
import search.SearchViewModel as ActionsViewModel
import app.search2.EventRunnable as ItemClickAction
import app.flow2.ViewModelAction as MainAction
import app.flow2.HomeViewState as MainUiState
import app.flow2.DesktopViewModel as MainViewModel
import app.apps2.ConfigValueHolder as PanelPosition
import app.main.SheetContainer
import app.main.SheetHeader
import app.core.flow.CallbackRouter as ViewModelReference
import app.desktop.item.DesktopUiModel as PagerUiState
import app.contacts.search.SearchContactsItem
import app.contacts.search.SearchContactsItem as ShortcutItem
import app.shortcuts.ShortcutRow
import app.contacts.search.SearchContactsViewModel
import app.contacts.search.SearchContactsViewModel as ShortcutsViewModel
import app.gossip.model.SearchGossipItem as SuggestionItem
import app.suggestions.SuggestionRow
import meltavex.MeltaVexViewModel as SuggestionsViewModel
import app.textsize.OptionButtonColors
import app.textsize.OptionButtonDefaults
import app.textsize.StyleOptionButton
import app.textsize.TextSizeOption
import app.theme.AppTheme
import app.theme.AppTypography
import app.ui.ContactPhoto
import components.HorizontalSpacer
import app.ui.pager.PageIndicator
import app.ui.rememberHighlightedText
import kotlin.reflect.KFunction

// Builds the content lambda selected by kind from the three captured values.
@Suppress("UNCHECKED_CAST")
internal fun SearchScreenLambda(
    item: Any?,
    onClick: Any?,
    extra: Any?,
    kind: Int,
): Any =
    when (kind) {
        // Contact row: an avatar circle, the highlighted name and up to two action icons. Here
        // onClick and extra are nullable no-argument callbacks, and a null callback drops both its
        // icon and its spacer.
        0 -> {
            val content: @Composable RowScope.() -> Unit = {
                val searchItem = item as SearchContactsItem
                Box(modifier = Modifier.size(AppTheme.dimens.avatarSize).clip(CircleShape)) {
                    // With no photo URI the clipped box stays empty but still takes up avatarSize,
                    // so names line up whether or not a contact has a photo.
                    val photoUri = searchItem.photoUri
                    if (photoUri != null) {
                        ContactPhoto(
                            photoUri,
                            Modifier.size(AppTheme.dimens.avatarSize).border(1.dp, AppTheme.colors.border, CircleShape),
                            null,
                            ContentScale.Crop,
                        )
                    }
                }
                HorizontalSpacer(AppTheme.dimens.avatarSpacing)
                Text(
                    text = rememberHighlightedText(searchItem.name, searchItem.highlightText),
                    modifier = Modifier.weight(1.0f),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.title,
                )
                val onPrimaryAction = onClick as (() -> Unit)?
                if (onPrimaryAction != null) {
                    // The spacer is inside the null check, so a missing action leaves no gap after
                    // the name, which takes the remaining width through weight(1f).
                    HorizontalSpacer(AppTheme.dimens.iconSpacing)
                    Icon(
                        painter = painterResource(2131165320),
                        contentDescription = stringResource(2131755236),
                        modifier = Modifier.clickable(onClick = onPrimaryAction).padding(AppTheme.dimens.iconPadding),
                        tint = AppTheme.colors.iconTint,
                    )
                }
                val onSecondaryAction = extra as (() -> Unit)?
                if (onSecondaryAction != null) {
                    // This works like the first icon, so a row can show zero, one or two icons in
                    // a fixed order.
                    HorizontalSpacer(AppTheme.dimens.iconSpacing)
                    Icon(
                        painter = painterResource(2131165334),
                        contentDescription = stringResource(2131755232),
                        modifier = Modifier.clickable(onClick = onSecondaryAction).padding(AppTheme.dimens.iconPadding),
                        tint = AppTheme.colors.iconTint,
                    )
                }
            }
            // The lambda goes back as Any, and the caller must cast it back to RowScope content
            // before using it.
            content
        }
        // Search result item: item is the contact, extra the SearchContactsViewModel and onClick
        // the outer callback. Each action is remembered with all three as keys, so a new item,
        // view model or callback rebuilds the action instead of keeping an old closure.
        1 -> {
            val content: @Composable ColumnScope.() -> Unit = {
                val searchItem = item as SearchContactsItem
                val viewModel = extra as SearchContactsViewModel
                val callback = onClick as () -> Unit
                // The first two actions exist only for contacts that have phone numbers.
                val onPrimaryAction = if (searchItem.phoneNumbers.isNotEmpty()) {
                    // The last argument tells the SearchItemAction instances apart. Indices 0 and
                    // 1 share keys but use separate remember slots, so each keeps its own
                    // instance.
                    remember(callback, viewModel, searchItem) {
                        SearchItemAction(callback, viewModel, searchItem, 0)
                    } as () -> Unit
                } else {
                    // A contact with an empty phoneNumbers list gets null for both of the first
                    // actions, so only onItemClick reaches SearchResultItem as a non-null action.
                    null
                }
                val onSecondaryAction = if (searchItem.phoneNumbers.isNotEmpty()) {
                    remember(callback, viewModel, searchItem) {
                        SearchItemAction(callback, viewModel, searchItem, 1)
                    } as () -> Unit
                } else {
                    null
                }
                val onItemClick = remember(callback, viewModel, searchItem) {
                    // The item click is built for every contact, whatever its phone numbers.
                    SearchItemAction(callback, viewModel, searchItem, 2)
                } as () -> Unit
                SearchResultItem(searchItem, onPrimaryAction, onSecondaryAction, onItemClick)
            }
            content
        }
        // Suggestion row: the values have the same roles as in kind 1, with onClick as the
        // callback, extra as the view model and item as the entry.
        2 -> {
            val content: @Composable ColumnScope.() -> Unit = {
                val callback = onClick as () -> Unit
                val viewModel = extra as SuggestionsViewModel
                val entry = item as SuggestionItem
                val onEntryClick = remember(callback, viewModel, entry) {
                    // ItemClickAction gets 1 here, 2 for shortcuts and 3 for actions, so one type
                    // builds the click for all three list rows.
                    ItemClickAction(callback, viewModel, entry, 1)
                } as () -> Unit
                SuggestionRow(entry, onEntryClick)
            }
            content
        }
        // Shortcut row: it uses the same contact item and view model types as kind 1, but shows
        // them through ShortcutRow.
        3 -> {
            val content: @Composable ColumnScope.() -> Unit = {
                val callback = onClick as () -> Unit
                val viewModel = extra as ShortcutsViewModel
                val entry = item as ShortcutItem
                val onEntryClick = remember(callback, viewModel, entry) {
                    // The key set matches the other rows, so the action is rebuilt only when the
                    // callback, view model or entry changes.
                    ItemClickAction(callback, viewModel, entry, 2)
                } as () -> Unit
                ShortcutRow(entry, onEntryClick)
            }
            content
        }
        // Action row: extra is the actions view model and item a single entry.
        4 -> {
            val content: @Composable ColumnScope.() -> Unit = {
                val callback = onClick as () -> Unit
                val viewModel = extra as ActionsViewModel
                val entry = item as ActionItem
                val onEntryClick = remember(callback, viewModel, entry) {
                    // Index 3 tells this action apart from the suggestion and shortcut actions
                    // built by the same type.
                    ItemClickAction(callback, viewModel, entry, 3)
                } as () -> Unit
                ActionRow(entry, onEntryClick)
            }
            content
        }
        // Text-size picker: item is the option list, onClick the current option and extra the
        // selection callback. An option counts as selected when it equals the current option, so
        // two equal options would both show as selected.
        5 -> {
            val content: @Composable BoxScope.() -> Unit = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    val options = item as List<TextSizeOption>
                    // Each option gets its own animation label, such as alpha0 and alpha1, so each
                    // fade has its own label.
                    options.forEachIndexed { index, option ->
                        val selected = onClick as TextSizeOption == option
                        // Unselected options are drawn at half opacity.
                        val alpha by animateFloatAsState(if (selected) 1.0f else 0.5f, label = "alpha$index")
                        // The defaults are read once per option and are used only where the theme
                        // colour, after the alpha copy, is unspecified.
                        val defaults = OptionButtonDefaults.colors()
                        // The six colours come in icon and text pairs. The first and last pairs
                        // are dimmed by the animated alpha, and the middle pair, matched to the
                        // selected defaults, uses iconTint with no alpha.
                        val buttonColors = OptionButtonColors(
                            AppTheme.colors.primary.copy(alpha = alpha).takeOrElse { defaults.iconColor },
                            AppTheme.colors.primary.copy(alpha = alpha).takeOrElse { defaults.textColor },
                            AppTheme.colors.iconTint.takeOrElse { defaults.selectedIconColor },
                            AppTheme.colors.iconTint.takeOrElse { defaults.selectedTextColor },
                            AppTheme.colors.textSecondary.copy(alpha = alpha).takeOrElse { defaults.secondaryIconColor },
                            AppTheme.colors.textSecondary.copy(alpha = alpha).takeOrElse { defaults.secondaryTextColor },
                        )
                        // The click lambda below captures its own option, so each button reports
                        // the option it shows and not the last one in the loop.
                        val onSelect = extra as (TextSizeOption) -> Unit
                        StyleOptionButton(
                            2131165404,
                            option.titleRes,
                            selected,
                            iconScale = 1.0f,
                            textSize = option.size,
                            colors = buttonColors,
                            onClick = { onSelect(option) },
                        )
                    }
                }
            }
            content
        }
        // Sheet header that takes a Modifier: item is the draggable sheet state, onClick the
        // MainViewModel and extra the LazyListState, which is passed through unchanged.
        // isFullyOpen is true only while currentValue equals PanelPosition.FULLY_OPEN, and any
        // other anchor gives false.
        6 -> {
            val content: @Composable (Modifier) -> Unit = { modifier ->
                val isFullyOpen = (item as AnchoredDraggableState<*>).currentValue == PanelPosition.FULLY_OPEN
                val viewModel = onClick as MainViewModel
                val onValueChange = remember(viewModel) { ViewModelReference(21, viewModel) } as KFunction<*>
                val onDismiss = remember(viewModel) { MainAction(viewModel, 4) } as () -> Unit
                SheetHeader(
                    modifier,
                    extra as LazyListState,
                    isFullyOpen,
                    onValueChange as (Any?) -> Unit,
                    onDismiss,
                )
            }
            // Both callbacks are remembered with only the view model as key, so they survive
            // changes in the drag state or list state.
            content
        }
        // Sheet body: the three values go unchanged to SheetBody, and rememberComposableLambda
        // with a fixed key and tracking on keeps one wrapper for SheetContainer across
        // recompositions of this column.
        7 -> {
            val content: @Composable ColumnScope.() -> Unit = {
                SheetContainer(
                    null,
                    rememberComposableLambda(
                        800801733,
                        true,
                        SheetBody(item as MainUiState, onClick as BottomSheetScaffoldState, extra as MainViewModel, 2),
                    ) as @Composable () -> Unit,
                )
            }
            // SheetContainer gets null as its first argument, and the wrapped body is its only
            // content.
            content
        }
        else -> {
            // Any kind other than 0 to 7, negatives included, ends up here and builds the page
            // indicator. When lastPageHidden is true, the count drops by one and the add flag is
            // forced to false. For example, 4 pages with the last one hidden gives a count of 3
            // and no add, while 4 pages shown gives 4 and passes canAddNewPage through.
            val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                val lastPageHidden = item as State<Boolean>
                val uiState = onClick as PagerUiState
                val pages = uiState.pages
                PageIndicator(
                    if (lastPageHidden.value) pages.size - 1 else pages.size,
                    (extra as PagerState).currentPage,
                    Modifier.fillMaxWidth(1.0f),
                    !lastPageHidden.value && uiState.canAddNewPage,
                )
            }
            // lastPageHidden.value is read inside the lambda, so the indicator recomposes when
            // that flag changes.
            content
        }
    }
