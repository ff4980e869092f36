package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The home sheet's frame: a column (with [modifier], when given) around [content]. */
@Composable
fun SheetContainer(modifier: Modifier?, content: @Composable () -> Unit) = Column(modifier ?: Modifier) { content() }
