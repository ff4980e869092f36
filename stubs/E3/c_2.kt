// Stands in for Play services' OnFailureListener (obfuscated name).
package E3

interface c_2 {
    fun c(e1: Exception)
}
