// Stands in for kotlinx.serialization's parametrized cache entry (obfuscated name): results by type list.
package I8

import java.util.concurrent.ConcurrentHashMap

class d0_2 {
    @JvmField
    val a = ConcurrentHashMap<Any?, Any?>()
}
