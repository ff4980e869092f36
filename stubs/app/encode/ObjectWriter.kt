// Stands in for an encoder library's object encoder under a made-up name.
package app.encode

fun interface ObjectWriter : ValueWriter
