// Stand-in for Compose foundation's TextFieldPreparedSelection under a made-up name (app.text.editing.EditingState):
// a working copy of a text field's text and selection (a packed text.TextRange) that key commands move and edit.
// The stand-in lays out no text, so lines are the text's own lines and a page is the whole text.
package app.text.editing

import app.text.input.KeyEventHandler
import java.text.BreakIterator
import text.TextRange
import textinput.TextFieldValue

class EditingState(
    value: TextFieldValue,
    private val offsetMapping: Any?,
    private val layout: Any?,
    private val column: KeyEventHandler.CachedColumn,
) {
    var text: String = value.text
    var selection: Long = value.selection

    val start: Int get() = TextRange.start(selection)
    val end: Int get() = TextRange.end(selection)
    val collapsed: Boolean get() = start == end

    /** Moves the cursor to [offset] (collapsing the selection); [keepColumn] keeps the column of up/down moves. */
    fun moveTo(offset: Int, keepColumn: Boolean = false) {
        if (!keepColumn) column.value = null
        val at = offset.coerceIn(0, text.length)
        selection = TextRange.pack(at, at)
    }

    /** Moves the selection's end to [offset], keeping its start. */
    fun selectTo(offset: Int, keepColumn: Boolean = false) {
        if (!keepColumn) column.value = null
        selection = TextRange.pack(start, offset.coerceIn(0, text.length))
    }

    fun selectAll() {
        selection = TextRange.pack(0, text.length)
    }

    /** Replaces [from]..[to] with [insert] and puts the cursor after it. */
    fun replace(from: Int, to: Int, insert: String) {
        text = text.substring(0, from) + insert + text.substring(to)
        moveTo(from + insert.length)
    }

    /** Deletes the selection when there is one, else from the cursor to [offset]. */
    fun deleteSelectionOrTo(offset: Int) {
        if (!collapsed) replace(TextRange.min(selection), TextRange.max(selection), "")
        else replace(minOf(end, offset.coerceIn(0, text.length)), maxOf(end, offset.coerceIn(0, text.length)), "")
    }

    fun prevChar(offset: Int): Int = if (offset <= 0) 0 else Character.offsetByCodePoints(text, offset, -1)
    fun nextChar(offset: Int): Int = if (offset >= text.length) text.length else Character.offsetByCodePoints(text, offset, 1)

    fun prevWord(offset: Int): Int = words().preceding(offset.coerceIn(1, maxOf(1, text.length))).let { if (it == BreakIterator.DONE) 0 else it }
    fun nextWord(offset: Int): Int = words().following(offset.coerceIn(0, maxOf(0, text.length - 1))).let { if (it == BreakIterator.DONE) text.length else it }

    fun lineStart(offset: Int): Int = text.lastIndexOf('\n', offset - 1) + 1
    fun lineEnd(offset: Int): Int = text.indexOf('\n', offset).let { if (it < 0) text.length else it }

    /** The offset one line up (-1) or down (1) at the kept column; the text's start or end past the first or last line. */
    fun lineMove(offset: Int, direction: Int): Int {
        val col = column.value?.toInt() ?: (offset - lineStart(offset))
        column.value = col.toFloat()
        val target = if (direction < 0) {
            val start = lineStart(offset)
            if (start == 0) return 0
            lineStart(start - 1)
        } else {
            val end = lineEnd(offset)
            if (end == text.length) return text.length
            end + 1
        }
        return minOf(target + col, lineEnd(target))
    }

    private fun words() = BreakIterator.getWordInstance().also { it.setText(text) }
}
