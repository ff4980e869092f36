// Stands in for kotlinx.serialization's SerialDescriptorImpl under the made-up name its hash-code lambda uses
// (app.descriptors.SerialDescriptorBuilder): the same stand-in as G8.h_2.
package app.descriptors

typealias SerialDescriptorBuilder = G8.h_2
