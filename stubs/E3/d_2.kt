// Stands in for Play services' OnSuccessListener (obfuscated name).
package E3

interface d_2<T> {
    fun g(o: T?)
}
