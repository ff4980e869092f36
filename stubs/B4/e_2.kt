// Stands in for the crash reporter's clock (obfuscated name).
package B4

open class e_2 {
    open fun now(): Long = System.currentTimeMillis()
}
