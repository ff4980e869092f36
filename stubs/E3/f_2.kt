// Stands in for Play services' TaskCompletionSource (obfuscated name): its task, finished once with c.
package E3

class f_2 {
    @Volatile
    var task: n_2? = null

    @Synchronized
    fun c(result: Any?) {
        if (task == null) task = n_2(result)
    }
}
