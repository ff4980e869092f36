@file:JvmName("RpUtils")

package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** A text shown as a link, in compiled form: tapping it runs onClick. */
fun LinkText(text: String, onClick: () -> Unit, composer: Q.o, changed: Int) =
    Text(text, Modifier.clickable(onClick = onClick))
