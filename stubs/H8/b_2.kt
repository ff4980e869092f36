// Stands in for kotlinx.serialization's Decoder under its obfuscated name (H8.b_2): the served interface.
package H8

typealias b_2 = kotlinx.serialization.encoding.Decoder
