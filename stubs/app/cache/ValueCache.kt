// Stands in for an image loader's strong memory cache under a made-up name.
package app.cache

open class ValueCache {
    private val entries = HashMap<Any?, Any?>()

    fun get(key: Any?): Any? = entries[key]

    fun put(key: Any?, value: Any?) {
        entries[key] = value
    }
}
