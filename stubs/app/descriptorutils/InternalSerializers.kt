// Stands in for kotlinx.serialization's descriptor hash code (hashCodeImpl) under a made-up name
// (app.descriptorutils.InternalSerializers): serial name, type parameters, then the element names and kinds.
package app.descriptorutils

object InternalSerializers {
    @JvmStatic fun hashOf(descriptor: G8.h_2, typeParameters: Array<G8.g_2>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        var namesHash = 1
        var kindsHash = 1
        for (element in descriptor.g) {
            namesHash = 31 * namesHash + element.serialName.hashCode()
            kindsHash = 31 * kindsHash + element.kind.hashCode()
        }
        result = 31 * result + namesHash
        result = 31 * result + kindsHash
        return result
    }
}
