// Stands in for Hilt's saved-state-handle holder (made-up name): the creation extras of the
// activity that the retained component's view models are created with, null once it is destroyed.
package holders

import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasHolder {
    var extras: CreationExtras? = null
}
