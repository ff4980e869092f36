// Stands in for okhttp's parsed HTTP status line under its obfuscated name (C.X_2): protocol, code and message,
// with the real StatusLine (statusLine) made from them. R8 merged a second class into the same name, Compose
// UI's pointer interop filter, whose e is its dispatch state (2: the touch handler took the down event, 3: not).
package C

class X_2 @JvmOverloads constructor(
    @JvmField val protocol: O8.B_2 = O8.B_2.HTTP_1_1,
    @JvmField val code: Int = 0,
    @JvmField val message: String = "",
) {
    val statusLine: okhttp3.internal.http.StatusLine get() = okhttp3.internal.http.StatusLine(protocol, code, message)

    override fun toString() = statusLine.toString()

    @JvmField var e = 0

    /** A third class merged into the name: Compose foundation's lazy layout interval content (ComposeSupport reads
     *  it), whose intervals stand in order, each starting where the one before ends. */
    @JvmField val intervals = ArrayList<Interval>()

    /** The interval holding [index]. */
    fun h(index: Int): Interval =
        intervals.firstOrNull { index >= it.a && index < it.a + it.b }
            ?: throw IndexOutOfBoundsException("Index $index, size ${intervals.sumOf { it.b }}")
}
