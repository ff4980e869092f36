// Stands in for kotlinx.serialization's SerialDescriptorImpl under its shrunk name (G8.h_2): f names its elements and
// g holds their descriptors, index by index.
package G8

class h_2(@JvmField val f: Array<String>, @JvmField val g: Array<g_2>)
