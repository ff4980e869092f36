// Stands in for kotlinx.serialization's SerialDescriptorImpl under its shrunk name (G8.h_2): f names its elements and
// g holds their descriptors, index by index; its serial name, kind and type parameters make up its hash code
// (app.descriptorutils.InternalSerializers). Also named app.descriptors.SerialDescriptorBuilder.
package G8

class h_2(
    @JvmField val f: Array<String>,
    @JvmField val g: Array<g_2>,
    @JvmField val serialName: String = "",
    @JvmField val kind: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.CLASS,
    /** typeParameterDescriptors */
    @JvmField val typeParameters: Array<g_2> = emptyArray(),
)
