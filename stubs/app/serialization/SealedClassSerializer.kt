// Stands in for kotlinx.serialization's SealedClassSerializer under its obfuscated name and argument
// order; hands on to the real one, named after the base class.
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
class SealedClassSerializer<T : Any>(
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    serializers: Array<kotlinx.serialization.KSerializer<out T>>,
    annotations: Array<Annotation>
) : KSerializer<T>, kotlinx.serialization.KSerializer<T> by kotlinx.serialization.SealedClassSerializer(
    baseClass.qualifiedName!!, baseClass, subclasses, serializers
)
