// Stand-in for Compose's CommitTextCommand under a made-up name (app.text.CommitText): the edit that puts [text] at
// the composition or selection, with the cursor placed by [newCursorPosition] as InputConnection.commitText does.
package app.text

data class CommitText(val text: String, val newCursorPosition: Int)
