// Stand-in for Guava's Strings.lenientFormat under the made-up name app.formatting.Formats; hands on to Guava.
package app.formatting

object Formats {
    @JvmStatic fun lenientFormat(template: String?, vararg args: Any?): String =
        com.google.common.base.Strings.lenientFormat(template, *args)
}
