// Stands in for kotlinx.serialization's PluginGeneratedSerialDescriptor under its shrunk name (I8.h0_2): e names the
// elements as k adds them; i gives an element's descriptor from the child serializers.
package I8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

open class h0_2(
    @JvmField val serialName: String,
    elementsCount: Int,
    private val childSerializers: Array<out KSerializer<*>> = emptyArray(),
) {
    @JvmField val e: Array<String?> = arrayOfNulls(elementsCount)
    private var added = 0

    /** addElement(name, isOptional) */
    fun k(name: String, isOptional: Boolean) {
        e[added++] = name
    }

    /** getElementDescriptor(index) */
    open fun i(index: Int): SerialDescriptor = childSerializers[index].descriptor
}
