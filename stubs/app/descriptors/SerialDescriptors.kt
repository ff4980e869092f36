// Stands in for kotlinx.serialization's polymorphic serial kinds under a made-up name (app.descriptors): the kinds
// the polymorphic and sealed descriptors are built with.
package app.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
object SerialDescriptors {
    @JvmField val polymorphicKind: SerialKind = PolymorphicKind.OPEN
    @JvmField val sealedKind: SerialKind = PolymorphicKind.SEALED
}
