// Stand-in for Compose's CommitTextCommand under a made-up name (app.text.CommitText): the edit that puts [text] in
// place of the selection, with the cursor placed by [newCursorPosition] as InputConnection.commitText does (1 is
// right after the text).
package app.text

import text.TextRange
import textinput.TextFieldValue

data class CommitText(val text: String, val newCursorPosition: Int) {
    fun applyTo(value: TextFieldValue): TextFieldValue {
        val start = TextRange.min(value.selection)
        val end = TextRange.max(value.selection)
        val newText = value.text.substring(0, start) + this.text + value.text.substring(end)
        val cursor = (if (newCursorPosition > 0) start + this.text.length + newCursorPosition - 1
        else start + newCursorPosition).coerceIn(0, newText.length)
        return value.copy(text = newText, selection = TextRange.pack(cursor, cursor))
    }
}
