package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.util2.UiHelpers

/** [text] with every match of [highlight] in the highlight colour (the search helpers' styled text). */
@Composable
fun rememberHighlightedText(text: String, highlight: String?): J0.f_2 =
    UiHelpers.rememberStyledText(text, highlight, currentComposer, 0)
