// Stands in for kotlinx.serialization's SerialKind.CONTEXTUAL under its shrunk name (G8.k_2): b is the kind.
package G8

import kotlinx.serialization.descriptors.SerialKind

object k_2 {
    @JvmField val b: SerialKind = SerialKind.CONTEXTUAL
}
