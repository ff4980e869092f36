// Stands in for Hilt's ActivityRetainedComponentViewModel (made-up name): keeps the retained
// component and the holder of its creation extras across configuration changes.
package retained

import androidx.lifecycle.ViewModel
import holders.ExtrasHolder

class RetainedComponentViewModel(val component: Any, val stateHolder: ExtrasHolder) : ViewModel()
