// Stands in for kotlinx.serialization's ContextDescriptor under a made-up name (app.descriptors.ErrorResult): a
// descriptor tied to the class it describes (withContext), named after both.
package app.descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class ErrorResult(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
    override fun equals(other: Any?): Boolean = other is ErrorResult && original == other.original && other.kClass == kClass
    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
