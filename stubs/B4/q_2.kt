// Stands in for gson's ObjectConstructor (obfuscated name).
package B4

interface q_2<T> {
    fun k(): T
}
