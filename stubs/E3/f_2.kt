// Stands in for Play services' TaskCompletionSource (obfuscated name): its task (a), finished once
// with c, or with null through a.r().
package E3

class f_2 {
    @JvmField
    val a = n_2(null)

    fun c(result: Any?) {
        a.complete(result)
    }
}
