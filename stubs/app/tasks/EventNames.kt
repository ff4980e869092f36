// Stands in for Play services' measurement (analytics) service internals under a made-up name: the event-name mapping tables.
package app.tasks

object EventNames {
    @JvmField val fromNames = arrayOf<String>()
    @JvmField val toNames = arrayOf<String>()

    @JvmStatic
    fun lookup(name: String, from: Array<String>, to: Array<String>): String? {
        val index = from.indexOf(name)
        return if (index >= 0) to[index] else null
    }

    /** The same mapping under the names the analytics connector reads it by. */
    @JvmField val aliases = fromNames
    @JvmField val names = toNames

    @JvmStatic
    fun resolve(name: String, from: Array<String>, to: Array<String>): String? = lookup(name, from, to)
}
