// Stands in for an R8-merged string helper (O2.D0_2): i appends a number and a suffix to a builder.
package O2

object D0_2 {
    @JvmStatic fun i(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
