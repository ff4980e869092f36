// Stand-in for Compose foundation's text field key input (TextFieldKeyInput) under made-up names (app.text.input):
// the field's value and whether it may be edited, the key-to-command mapping, the dead key waiting to combine, the
// cached column of up/down moves, the layout source, the focus requester, and the hand-off of edits and new values.
package app.text.input

import app.text.CommitText
import textinput.TextFieldValue

class KeyEventHandler(
    @JvmField var textFieldValue: TextFieldValue,
    @JvmField val editable: Boolean,
    @JvmField val singleLine: Boolean,
    @JvmField val keyMapper: H.Y_2,
    private val valueListener: (TextFieldValue) -> Unit,
    @JvmField val focusRequester: h0.o? = null,
) {
    /** The offset mapping between the value and what is shown (identity: the stand-in transforms nothing). */
    @JvmField val selection: Any? = null

    /** Where the laid-out text comes from; the stand-in renderer lays out nothing. */
    @JvmField val editorSession = LayoutSource()

    /** The column kept across up/down moves. */
    @JvmField val pendingInput = CachedColumn()

    /** DeadKeyCombiner: the accent of a dead key waiting for the next key. */
    @JvmField val deadKeyState = DeadKeyState()

    /** Applies [edits] to the value and reports the result. */
    fun dispatchEdits(edits: List<CommitText>) {
        onValueChange(edits.fold(textFieldValue) { value, edit -> edit.applyTo(value) })
    }

    fun onValueChange(value: TextFieldValue) {
        textFieldValue = value
        valueListener(value)
    }

    class DeadKeyState {
        var pending: Int? = null
    }

    class CachedColumn {
        var value: Float? = null
    }

    class LayoutSource {
        @JvmField var layout: Any? = null
        fun current(): Any? = layout
    }
}
