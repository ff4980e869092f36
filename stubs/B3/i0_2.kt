// Stands in for a Play services measurement scope (obfuscated name): named values, copied with p;
// r_3 marks the names defined in this copy.
package B3

import com.google.android.gms.internal.measurement.n_2

class i0_2 {
    val values = LinkedHashMap<String, n_2>()

    /** The metadata tree's root node, where this holds one. */
    @JvmField
    var i: Any? = null

    @JvmField
    var r_3: Any? = HashMap<Any?, Any?>()

    fun p(): i0_2 = i0_2().also { it.values.putAll(values) }

    fun w(name: String, data: n_2) {
        values[name] = data
    }
}
