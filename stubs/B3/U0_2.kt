// Stands in for Play services' measurement upload client (obfuscated name): B checks it is ready,
// h is its log, e the service.
package B3

class U0_2(@JvmField val e: Any?) {
    private val log = W_2()

    fun B() {}

    fun h(): W_2 = log
}
