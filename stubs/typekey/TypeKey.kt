// Stands in for the serializer cache's key under a made-up name: a Kotlin class.
package typekey

typealias TypeKey = kotlin.reflect.KClass<*>
