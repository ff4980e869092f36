package app.text

/** The provider's name as the news card prints it, without surrounding blanks. */
fun String.formatProvider(): String = trim()
