// Stands in for Play services' measurement event listener (obfuscated name).
package L3

interface b_2 {
    fun onEvent(origin: String, name: String, params: android.os.Bundle, timestamp: Long)
}
