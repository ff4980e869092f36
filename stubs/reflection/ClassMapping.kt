// Stands in for the standard library's KClass-to-Class mapping under a made-up name.
package reflection

import typekey.TypeKey

object ClassMapping {
    @JvmStatic
    fun toJavaClass(key: TypeKey): Class<*> = key.java
}
