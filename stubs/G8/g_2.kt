// Stands in for kotlinx.serialization's SerialDescriptor under its shrunk name.
package G8

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
