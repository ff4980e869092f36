// Stands in for a registry key type (obfuscated name): b is its default key.
package M8

interface d_2 {
    companion object {
        val b: d_2 = object : d_2 {}
    }
}
