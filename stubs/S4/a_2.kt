// Stands in for the config SDK's value resolver (obfuscated name).
package S4

interface a_2 {
    fun l(o: Any?): Any?
}
