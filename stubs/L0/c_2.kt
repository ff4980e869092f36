// Stands in for a listener of changed keys (obfuscated name).
package L0

interface c_2 {
    fun b(items: Set<*>)
}
