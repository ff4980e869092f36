package app.image.decode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.AppModule
import app.compose.DiscoverOnResumeAction
import app.compose.ScreenContentLambda
import app.compose.SourceSelectorSheet
import app.compose.SourceSelectorViewModel
import app.core.flow.CallbackRouter
import app.ui.ComposeSupport
import coroutines.scopeOf
import kotlinx.coroutines.launch

/**
 * The home pager's page left of the desktop (compiled form, composer and flag words passed by hand):
 * the news of the chosen source, the source selector above them and, while open, its sheet.
 */
object ComposeDecode {
    /** [scrolledAway] is true while the pager is not settled on this page. */
    @JvmStatic
    fun pageBody(scrolledAway: Boolean, composer: Q.o, changed: Int) {
        composer.U(-1085146342)
        DiscoverPage(scrolledAway)
        val scope = composer.r()
        if (scope != null) {
            scope.d = ScreenContentLambda(changed, scrolledAway)
        }
    }
}

@Composable
private fun DiscoverPage(scrolledAway: Boolean) {
    val sourceViewModel = hiltViewModel<SourceSelectorViewModel>()
    val selector = sourceViewModel.stateHolder.state.collectAsState().value
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val sheetScope = remember(coroutineScope) { scopeOf(coroutineScope.coroutineContext) }
    val lifecycleOwner = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.c.current
    val sheetState = remember { N.w1_2(N.x1_2.Hidden) }
    @Suppress("UNCHECKED_CAST")
    val onSelect = remember(sourceViewModel) { CallbackRouter(14, sourceViewModel) as (AppModule) -> Unit }

    // Settling on the page logs it; leaving it scrolls the page back to the top.
    LaunchedEffect(scrolledAway) {
        async.CoroutineScopeKt.launch(
            this, null, null,
            DiscoverOnResumeAction(scrolledAway, sheetScope, lifecycleOwner, sourceViewModel, scrollState, null), 3
        )
    }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        // The chosen source's news, under its title and the button that opens the selector.
        ComposeSupport.SourceScreen(selector.selectedSourceItem, { coroutineScope.launch { sheetState.show() } }, currentComposer, 0)
        if (sheetState.isVisible) {
            SourceSelectorSheet(selector.sourceItems, sheetScope, sheetState, onSelect, selector.selectedSourceItem)
                .invoke(ColumnScope.a, currentComposer, 0)
        }
    }
}
