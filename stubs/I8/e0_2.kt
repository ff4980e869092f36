// Stands in for kotlinx.serialization's parametrized serializer cache (obfuscated name).
package I8

import kotlin.reflect.KClass
import kotlin.reflect.KType

interface e0_2 {
    fun e(key: KClass<*>, types: ArrayList<KType>): Result<E8.a_2?>
}
