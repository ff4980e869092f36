// Stands in for androidx lifecycle's SavedStateHandle under its shrunk name: the saved values
// (a_3), read with b and written with c.
package androidx.lifecycle

class I_2 {
    @JvmField
    val a_3 = LinkedHashMap<String, Any?>()

    fun b(key: String): Any? = a_3[key]

    fun c(value: Any?, key: String) {
        a_3[key] = value
    }
}
