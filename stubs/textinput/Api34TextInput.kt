// Stand-in for Compose foundation's API 34 stylus-handwriting helper under the made-up name textinput.Api34TextInput:
// asks the input method to start stylus handwriting in the view.
package textinput

import android.view.View
import android.view.inputmethod.InputMethodManager

class Api34TextInput private constructor() {
    fun notifyView(inputMethodManager: InputMethodManager, view: View) {
        inputMethodManager.startStylusHandwriting(view)
    }

    companion object {
        @JvmField val instance = Api34TextInput()
    }
}
