// Stands in for kotlinx.serialization's SealedClassSerializer under its obfuscated name and argument
// order; hands on to the real one, named after the base class. Also named ScreensSerializerHolder, as the
// navigation routes' sealed descriptor builder names it.
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
class SealedClassSerializer<T : Any>(
    @JvmField val baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    serializers: Array<kotlinx.serialization.KSerializer<out T>>,
    annotations: Array<Annotation>
) : KSerializer<T>, kotlinx.serialization.KSerializer<T> by kotlinx.serialization.SealedClassSerializer(
    baseClass.qualifiedName!!, baseClass, subclasses, serializers
) {
    /** The base class's annotations, which its descriptor carries. */
    val annotations: List<Annotation> = annotations.asList()

    /** The subclass serializers by their serial names (the sealed descriptor's elements). */
    val serializersByName: Map<String, kotlinx.serialization.KSerializer<*>> = serializers.associateBy { it.descriptor.serialName }
}
