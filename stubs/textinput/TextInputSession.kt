// Stand-in for Compose foundation's input method manager wrapper under the made-up name textinput.TextInputSession:
// the view a text field edits in ([state]) and the system InputMethodManager, looked up once from that view.
package textinput

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class TextInputSession(@JvmField val state: View) {
    private var inputMethodManager: InputMethodManager? = null

    fun getInputMethodManager(): InputMethodManager =
        inputMethodManager ?: (state.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .also { inputMethodManager = it }
}
