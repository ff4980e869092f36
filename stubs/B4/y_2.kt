// Stands in for gson's instance allocator (obfuscated name): a is the shared one, a(type) makes an
// instance through its no-argument constructor.
package B4

class y_2 {
    fun a(type: Class<*>): Any = type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()

    companion object {
        @JvmField
        val a = y_2()
    }
}
