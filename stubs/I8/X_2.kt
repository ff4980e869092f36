// Stands in for kotlinx.serialization's mutable soft reference (obfuscated name): a is the
// reference, a(factory) fills it once under a lock.
package I8

import java.lang.ref.SoftReference

class X_2 {
    @JvmField
    @Volatile
    var a = SoftReference<Any?>(null)

    @Synchronized
    fun a(factory: () -> Any?): Any? {
        a.get()?.let { return it }
        val value = factory()
        a = SoftReference(value)
        return value
    }
}
