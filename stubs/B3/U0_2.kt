// Stands in for Play services' measurement upload client (obfuscated name): B checks it is ready,
// h is its log, e the service.
package B3

class U0_2(@JvmField val e: Any?) {
    private val log = Log()

    fun B() {}

    fun h(): Log = log
}
