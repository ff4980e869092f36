// Stands in for kotlinx.serialization's (de)serialization strategy under a made-up name.
package serializers

typealias SerialStrategy = kotlinx.serialization.KSerializer<out Any>
