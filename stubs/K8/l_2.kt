// Stands in for kotlinx.serialization's JSON names-map helpers under their shrunk names (K8.l_2): p is the naming
// strategy a descriptor's element names go through, g puts a name into the names map or throws on a clash.
package K8

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object l_2 {
    /** namingStrategy(descriptor, json): the configured strategy, for classes only */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic fun p(descriptor: SerialDescriptor, json: J8.c_2): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) (json.format as? Json)?.configuration?.namingStrategy else null

    /** putOrThrow(map, descriptor, name, index) */
    @JvmStatic fun g(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val existing = map[name]
        if (existing != null) {
            throw kotlinx.serialization.SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names " +
                    "for property ${descriptor.getElementName(existing)} in $descriptor",
            )
        }
        map[name] = index
    }
}
