// Stands in for kotlinx.serialization's StringSerializer under its shrunk name (I8.t0_2): b is its descriptor.
package I8

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object t0_2 {
    @JvmField val b: SerialDescriptor = String.serializer().descriptor
}
