// Stand-in for Compose UI's TextFieldValue under the made-up name textinput.TextFieldValue: the text and the
// selection (a packed text.TextRange).
package textinput

data class TextFieldValue(val annotatedString: text.AnnotatedString, val selection: Long = text.TextRange.pack(0, 0)) {
    val text: String get() = annotatedString.text

    /** copy(text, selection): the same value with plain [text]. */
    fun copy(text: String, selection: Long = this.selection): TextFieldValue =
        TextFieldValue(PlainText(text), selection)
}

private typealias PlainText = text.AnnotatedString
