// Stands in for kotlinx.serialization's SerialDescriptor under a made-up name (app.descriptors.TypeDescriptor): the
// type parameters' descriptors a descriptor is built with.
package app.descriptors

typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
