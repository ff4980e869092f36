// Stand-in for Guava's Strings.lenientFormat under the made-up name app.formatting.Formats (Guava is not on the
// main class path): each %s takes the next argument; arguments left over are appended in square brackets.
package app.formatting

object Formats {
    @JvmStatic fun lenientFormat(template: String?, vararg args: Any?): String {
        val text = template.toString()
        val builder = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = text.indexOf("%s", start)
            if (at == -1) break
            builder.append(text, start, at).append(args[i++].toString())
            start = at + 2
        }
        builder.append(text, start, text.length)
        if (i < args.size) {
            builder.append(" [")
            args.drop(i).joinTo(builder, ", ")
            builder.append(']')
        }
        return builder.toString()
    }
}
