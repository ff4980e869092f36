// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder under its shrunk name (G8.a_2): it wraps the
// real builder that buildSerialDescriptor hands out, so elements and annotations added here land in the descriptor.
package G8

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class a_2(@JvmField val builder: ClassSerialDescriptorBuilder) {
    /** annotations */
    var b: List<Annotation>
        get() = builder.annotations
        set(value) { builder.annotations = value }

    companion object {
        /** element(builder, elementName, descriptor), with no annotations and not optional */
        @JvmStatic fun a(builder: a_2, elementName: String, descriptor: g_2) = builder.builder.element(elementName, descriptor)
    }
}
