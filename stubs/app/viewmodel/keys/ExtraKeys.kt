// Stands in for androidx lifecycle's creation-extras keys under a made-up name.
package app.viewmodel.keys

import androidx.lifecycle.ViewModelProvider

object ExtraKeys {
    @JvmField val VIEW_MODEL_KEY = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY
}
