// Stands in for a Kotlin class reference under a made-up name; it is kotlin.reflect.KClass.
package reflection

typealias TypeRef = kotlin.reflect.KClass<*>
