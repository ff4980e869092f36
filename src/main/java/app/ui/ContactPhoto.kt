package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** A contact's photo, loaded by the image loader from its content [uri]. */
@Composable
fun ContactPhoto(uri: String, modifier: Modifier, contentDescription: String?, contentScale: ContentScale) =
    g2.l_2.a(uri, modifier, contentDescription, contentScale)
