// Stands in for the serializers-module collector's class key under a made-up name: a Kotlin class.
package app.reflect

typealias ClassDescriptor = kotlin.reflect.KClass<*>
