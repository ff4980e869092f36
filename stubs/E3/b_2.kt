// Stands in for Play services' OnCanceledListener (obfuscated name).
package E3

interface b_2 {
    fun a()
}
