// Stands in for a listener of changed keys (obfuscated name).
package M4

interface h_2 {
    fun b(set: Set<*>)
}
