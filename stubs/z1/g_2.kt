// Stands in for androidx emoji2's EmojiCompat (obfuscated name): b is the load state (1 loaded),
// g registers a callback for when it loads. Without downloadable fonts nothing loads here.
package z1

class g_2 {
    val callbacks = ArrayList<Any?>()

    fun b(): Int = 0

    fun g(callback: Any?) {
        callbacks.add(callback)
    }

    companion object {
        private val instance = g_2()

        @JvmStatic
        fun a(): g_2 = instance
    }
}
