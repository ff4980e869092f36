// Stands in for kotlinx.serialization's type wrapper (obfuscated name): a KType compared by value.
package I8

import kotlin.reflect.KType

data class N_2(val type: KType)
