package app.json

import app.flow.ValueCollector
import app.tasks.JsonElementReader

// Reads one element, dispatching on the next token of the reader's lexer
internal suspend fun readElement(collector: ValueCollector, reader: JsonElementReader ): Any? {
    val trkr = reader.lexer
    // Tokens 1 and 0 both read a plain value with a different flag; any other token fails here.
    return when(trkr.peekToken()) {
        1.toByte() -> reader.readValue(true)
        0.toByte() -> reader.readValue(false)
        6.toByte() -> reader.readObject(collector)
        8.toByte() -> reader.readArray()
        else -> {
            trkr.fail("Can't begin reading element, unexpected token")
        }
    }
}
