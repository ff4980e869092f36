// Stands in for an R8-merged helper (obfuscated name): the flag names of one namespace among the
// keys of a property map.
package Y3

import com.yahoo.android.dallarex.internal.PropertyKey

object a_2 {
    @JvmStatic
    fun c(namespace: String?, values: HashMap<Any?, Any?>): HashSet<String> {
        val names = HashSet<String>()
        for (key in values.keys) {
            if (key is PropertyKey && key.domain == namespace) {
                names.add(key.key)
            }
        }
        return names
    }
}
