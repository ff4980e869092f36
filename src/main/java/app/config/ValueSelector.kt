package app.config

import app.semver.ValueSource

/**
 * A value source that picks one branch of a config entry by its own rule (locale, bundle id,
 * OS type); resolving a value is selecting it.
 */
interface ValueSelector : ValueSource {
    fun selectValue(obj: Any?): Any?

    override fun resolve(o: Any?): Any? = selectValue(o)
}
