// Stands in for kotlinx.serialization's SerialKind.ENUM under its shrunk name (G8.l_2): b is the kind.
package G8

import kotlinx.serialization.descriptors.SerialKind

object l_2 {
    @JvmField val b: SerialKind = SerialKind.ENUM
}
