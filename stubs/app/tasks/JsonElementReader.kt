// Stands in for kotlinx.serialization's JsonTreeReader and its lexer (internal; made-up name
// app.tasks.JsonElementReader): reads a JSON text into JsonElements. Tokens as the library numbers them: 0 a
// literal, 1 a string, 4 ',', 5 ':', 6 '{', 7 '}', 8 '[', 9 ']', 10 the end. Literals are parsed by kotlinx.serialization.
package app.tasks

import app.flow.ValueCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Parses JSON by recursive descent: read peeks at the Lexer's next token and picks readValue,
 * readArray or readMembers, each of which consumes text by moving the Lexer's single position
 * forward.
 */
class JsonElementReader(text: String) {
    @JvmField val lexer = Lexer(text)

    fun readValue(isString: Boolean): JsonPrimitive =
        if (isString) JsonPrimitive(lexer.string()) else Json.parseToJsonElement(lexer.literal()) as JsonPrimitive

    /** An object whose values are read through [collector]. */
    suspend fun readObject(collector: ValueCollector): JsonElement = readMembers { collector.callRecursive(Unit) as JsonElement }

    private inline fun readMembers(readMember: () -> JsonElement): JsonObject {
        val members = LinkedHashMap<String, JsonElement>()
        lexer.expect('{')
        while (lexer.peekToken() != 7.toByte()) {
            val key = lexer.string()
            lexer.expect(':')
            members[key] = readMember()
            // A ',' before '}' or ']' is accepted here, so {"a":1,} parses; kotlinx.serialization
            // rejects a trailing comma by default.
            if (lexer.peekToken() != 4.toByte()) break
            lexer.expect(',')
        }
        lexer.expect('}')
        return JsonObject(members)
    }

    fun readArray(): JsonElement {
        val elements = ArrayList<JsonElement>()
        lexer.expect('[')
        while (lexer.peekToken() != 9.toByte()) {
            elements.add(read())
            if (lexer.peekToken() != 4.toByte()) break
            lexer.expect(',')
        }
        lexer.expect(']')
        return JsonArray(elements)
    }

    private fun read(): JsonElement = when (lexer.peekToken()) {
        1.toByte() -> readValue(true)
        0.toByte() -> readValue(false)
        8.toByte() -> readArray()
        6.toByte() -> readMembers { read() }
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }

    class Lexer(private val text: String) {
        private var position = 0

        fun peekToken(): Byte {
            while (position < text.length && text[position].isWhitespace()) position++
            if (position == text.length) return 10
            return when (text[position]) {
                '"' -> 1; ',' -> 4; ':' -> 5; '{' -> 6; '}' -> 7; '[' -> 8; ']' -> 9
                else -> 0
            }
        }

        fun fail(message: String): Nothing = throw SerializationException("$message at offset $position")

        fun expect(char: Char) {
            peekToken()
            if (position == text.length || text[position] != char) fail("Expected '$char'")
            position++
        }

        fun literal(): String {
            peekToken()
            val start = position
            while (position < text.length && text[position] !in " \t\r\n,:]}") position++
            return text.substring(start, position)
        }

        fun string(): String {
            expect('"')
            val out = StringBuilder()
            while (true) {
                if (position == text.length) fail("Unexpected end of string")
                when (val char = text[position++]) {
                    '"' -> return out.toString()
                    '\\' -> {
                        if (position == text.length) fail("Unexpected end of string")
                        // An unknown escape is kept as the character itself, so \q gives q;
                        // kotlinx.serialization fails on it.
                        when (val escaped = text[position++]) {
                            'n' -> out.append('\n'); 't' -> out.append('\t'); 'r' -> out.append('\r')
                            'b' -> out.append('\b'); 'f' -> out.append('\u000C')
                            'u' -> {
                                if (position + 4 > text.length) fail("Unexpected end of string")
                                out.append(text.substring(position, position + 4).toInt(16).toChar())
                                position += 4
                            }
                            else -> out.append(escaped)
                        }
                    }
                    else -> out.append(char)
                }
            }
        }
    }
}
