// Stands in for kotlinx.serialization's platform helpers (obfuscated name): g tells whether a class is an
// interface, the case in which a polymorphic serializer is used.
package I8

import kotlin.reflect.KClass

object f0_2 {
    @JvmStatic fun g(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
