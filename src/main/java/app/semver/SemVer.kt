package app.semver

/**
 * A version of up to three numeric parts, "major[.minor[.patch]]". A part that is not given is -1,
 * and comparisons count it as 0.
 */
class SemVer(val major: Int, val minor: Int, val patch: Int) {

    fun isLessThan(other: SemVer): Boolean = compareTo(other) < 0

    fun isGreaterThan(other: SemVer): Boolean = compareTo(other) > 0

    private fun compareTo(other: SemVer): Int {
        val parts = intArrayOf(major, minor, patch)
        val otherParts = intArrayOf(other.major, other.minor, other.patch)
        for (i in 0..2) {
            val diff = normalize(parts[i]).compareTo(normalize(otherParts[i]))
            if (diff != 0) return diff
        }
        return 0
    }

    override fun toString(): String = listOf(major, minor, patch).filter { it >= 0 }.joinToString(".")

    companion object {
        private val pattern = Regex("^(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?$")

        @JvmStatic
        fun isValid(value: String?): Boolean = value != null && pattern.matches(value)

        /** Throws IllegalArgumentException for a value that [isValid] rejects. */
        @JvmStatic
        fun parse(value: String?): SemVer {
            val match = value?.let { pattern.matchEntire(it) }
                ?: throw IllegalArgumentException("Invalid Semantic version: $value")
            val parts = match.groupValues.drop(1).map { if (it.isEmpty()) -1 else it.toInt() }
            return SemVer(parts[0], parts[1], parts[2])
        }

        /** A missing part (-1) counts as 0. */
        @JvmStatic
        fun normalize(part: Int): Int = if (part < 0) 0 else part
    }
}
