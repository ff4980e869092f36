// Stands in for okhttp's Headers.Builder under a made-up name (the Int is the merged class's kind;
// only the headers kind is built here); hands on to okhttp's builder.
package app.http

import okhttp3.Headers

class HeadersBuilder(kind: Int) {
    private val builder = Headers.Builder()

    fun removeAll(name: String) {
        builder.removeAll(name)
    }

    /** Adds without checking the name or value; callers check them first. */
    fun addLenient(name: String, value: String) {
        builder.addUnsafeNonAscii(name, value)
    }

    fun build(): Headers = builder.build()
}
