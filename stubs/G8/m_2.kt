// Stands in for kotlinx.serialization's StructureKind.OBJECT under its shrunk name (G8.m_2): e is the kind.
package G8

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object m_2 {
    @JvmField val e: SerialKind = StructureKind.OBJECT
}
