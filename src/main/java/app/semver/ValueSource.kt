package app.semver

/**
 * Picks a value out of a config entry, such as the branch of a map whose key matches.
 */
interface ValueSource {
    fun resolve(o: Any?): Any?
}
