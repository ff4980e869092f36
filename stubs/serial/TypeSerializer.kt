// Stands in for kotlinx.serialization's KSerializer under a made-up name; it is the library's own type.
package serial

typealias TypeSerializer = kotlinx.serialization.KSerializer<*>
