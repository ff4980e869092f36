// Stands in for an R8-merged class under a made-up name: kotlinx.serialization's Encoder (the
// serializers module a polymorphic lookup reads) and Compose's Spacer composables, which in the
// stand-in renderer take up no space and draw nothing.
package encoding

import kotlinx.serialization.modules.SerializersModule

interface Encoder {
    val serializersModule: SerializersModule

    companion object {
        @JvmStatic
        fun horizontalSpacer(width: Float, composer: Any?, changed: Int, defaults: Int) {}

        @JvmStatic
        fun verticalSpacer(height: Int, composer: Any?, changed: Int, defaults: Int) {}
    }
}
