// Stands in for kotlinx.serialization's SerialDescriptor under the obfuscated names the encoder uses; an inline
// element's descriptor is a plain SerialDescriptor too.
package app.serialization

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias InlineDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
