// Stand-in for Compose foundation's key command handling of a text field (the block TextFieldKeyInput runs on a
// prepared selection) under a made-up name: [command] is the KeyCommand ordinal plus one, as the key mapping gives
// it. Clipboard commands report the key as not consumed (the stand-in has no clipboard manager), as do new line and
// tab on a single-line field; undo, redo and the character palette change nothing.
package app.text.input

import app.text.editing.EditingState
import kotlin.jvm.internal.Ref

class KeyEditAction(
    private val command: Int,
    private val handler: KeyEventHandler,
    private val consumed: Ref.BooleanRef,
) : (EditingState) -> Unit {
    override fun invoke(s: EditingState) {
        val from = s.end
        when (command) {
            1 -> if (s.collapsed) s.moveTo(s.prevChar(from)) else s.moveTo(minOf(s.start, s.end))
            2 -> if (s.collapsed) s.moveTo(s.nextChar(from)) else s.moveTo(maxOf(s.start, s.end))
            3 -> s.moveTo(s.nextWord(from))
            4 -> s.moveTo(s.prevWord(from))
            5 -> s.moveTo(s.lineEnd(if (from == s.lineEnd(from)) s.nextChar(from) else from))
            6 -> s.moveTo(s.lineStart(if (from == s.lineStart(from)) s.prevChar(from) else from))
            7, 9 -> s.moveTo(s.lineStart(from))
            8, 10 -> s.moveTo(s.lineEnd(from))
            11 -> s.moveTo(s.lineMove(from, -1), keepColumn = true)
            12 -> s.moveTo(s.lineMove(from, 1), keepColumn = true)
            13, 15 -> s.moveTo(0)
            14, 16 -> s.moveTo(s.text.length)
            17, 18, 19 -> consumed.element = false
            20 -> s.deleteSelectionOrTo(s.prevChar(from))
            21 -> s.deleteSelectionOrTo(s.nextChar(from))
            22 -> s.deleteSelectionOrTo(s.prevWord(from))
            23 -> s.deleteSelectionOrTo(s.nextWord(from))
            24 -> s.deleteSelectionOrTo(s.lineStart(from))
            25 -> s.deleteSelectionOrTo(s.lineEnd(from))
            26 -> s.selectAll()
            27 -> s.selectTo(s.prevChar(from))
            28 -> s.selectTo(s.nextChar(from))
            29 -> s.selectTo(s.lineMove(from, -1), keepColumn = true)
            30 -> s.selectTo(s.lineMove(from, 1), keepColumn = true)
            31, 33 -> s.selectTo(0)
            32, 34 -> s.selectTo(s.text.length)
            35 -> s.selectTo(s.prevWord(from))
            36 -> s.selectTo(s.nextWord(from))
            37 -> s.selectTo(s.lineEnd(if (from == s.lineEnd(from)) s.nextChar(from) else from))
            38 -> s.selectTo(s.lineStart(if (from == s.lineStart(from)) s.prevChar(from) else from))
            39, 41 -> s.selectTo(s.lineStart(from))
            40, 42 -> s.selectTo(s.lineEnd(from))
            43 -> s.moveTo(from)
            44 -> if (handler.singleLine) consumed.element = false
                  else s.replace(minOf(s.start, s.end), maxOf(s.start, s.end), "\n")
            45 -> if (handler.singleLine) consumed.element = false
                  else s.replace(minOf(s.start, s.end), maxOf(s.start, s.end), "\t")
            else -> Unit
        }
    }
}
