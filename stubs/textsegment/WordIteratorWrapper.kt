// Stands in for the text toolkit's word iterator under a made-up name: a word BreakIterator over
// the text, queried only at offsets from start to end.
package textsegment

import java.text.BreakIterator
import java.util.Locale

class WordIteratorWrapper(text: CharSequence, private val start: Int, private val end: Int, locale: Locale) {
    @JvmField
    val breakIterator: BreakIterator = BreakIterator.getWordInstance(locale).apply { setText(text.toString()) }

    fun checkOffset(offset: Int) {
        require(offset in start..end) { "offset $offset is outside $start..$end" }
    }
}
