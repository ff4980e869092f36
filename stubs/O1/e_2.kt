// Stand-in for navigation 2.8's RouteDecoder under its obfuscated name (O1.e_2): decodes a type-safe route object
// from a back stack entry's arguments, reading each property from the bundle through its NavType when the type map
// names one (the stand-in's route matching stores untyped arguments as strings).
package O1

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class e_2(private val bundle: Bundle, private val typeMap: Map<*, *>) : AbstractDecoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()
    private var elementIndex = -1
    private var elementName = ""

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (++elementIndex < descriptor.elementsCount) {
            val name = descriptor.getElementName(elementIndex)
            if (bundle.containsKey(name)) {
                elementName = name
                return elementIndex
            }
        }
        return CompositeDecoder.DECODE_DONE
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun decodeValue(): Any =
        (typeMap[elementName] as NavType<Any?>?)?.get(bundle, elementName) ?: bundle.get(elementName)
            ?: throw IllegalStateException("Unexpected null value for non-nullable argument $elementName")

    @Suppress("DEPRECATION")
    override fun decodeNotNullMark(): Boolean = bundle.get(elementName) != null

    override fun decodeInt(): Int = decodeValue().toString().toInt()
    override fun decodeLong(): Long = decodeValue().toString().toLong()
    override fun decodeFloat(): Float = decodeValue().toString().toFloat()
    override fun decodeDouble(): Double = decodeValue().toString().toDouble()
    override fun decodeBoolean(): Boolean = decodeValue().toString().toBoolean()
    override fun decodeString(): String = decodeValue().toString()

    /** A property with a NavType in the map is read whole; the route object itself is decoded element by element. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        if (elementIndex >= 0 && typeMap[elementName] != null) decodeValue() as T else super.decodeSerializableValue(deserializer)
}
