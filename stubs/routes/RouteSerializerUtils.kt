// Stands in for navigation 2.8's route serializer helpers under a made-up package: a route's id is
// the hash of its serializer's name and element names.
package routes

import kotlinx.serialization.KSerializer

object RouteSerializerUtils {
    @JvmStatic
    fun generateHashCode(serializer: KSerializer<*>): Int {
        val descriptor = serializer.descriptor
        var hash = descriptor.serialName.hashCode()
        for (i in 0 until descriptor.elementsCount) {
            hash = 31 * hash + descriptor.getElementName(i).hashCode()
        }
        return hash
    }
}
