package app.actions

import androidx.annotation.StringRes

/** An action shown as a text button: [labelRes] is its label. */
open class LabeledAction(@StringRes val labelRes: Int)
