// Stands in for kotlinx.serialization's SerialDescriptor under the made-up name the encoder uses for an inline
// element's descriptor, a plain SerialDescriptor too.
package app.serialization

typealias InlineDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
