/*
 * Fills descriptor builders for a sealed hierarchy. The value element's nested descriptor is
 * filled by a second instance of this class over the same owner.
 */
package app.serialization

/**
 * Fills a descriptor builder: kind 0 adds the "type" and "value" elements,
 * any other kind adds one element per registered subclass serializer.
 */
class SealedDescriptorBuilder(private val owner: ScreensSerializerHolder, private val kind: Int) : Function1<G8.a_2, Unit> {
    override fun invoke(builder: G8.a_2) {
        when (kind) {
            0 -> {
                O4.a_2.i0(String.Companion)
                G8.a_2.a(builder, "type", I8.t0_2.b)
                // The nested descriptor is named from the base class, so a simple name of Screen
                // gives kotlinx.serialization.Sealed<Screen>. It has no type parameter
                // descriptors.
                G8.a_2.a(
                    builder,
                    "value",
                    android.support.v4.media.session.a_2.w(
                        "kotlinx.serialization.Sealed<" + owner.baseClass.simpleName + '>',
                        G8.k_2.b,
                        arrayOfNulls<G8.g_2>(0), SealedDescriptorBuilder(owner, 1)
                    )
                )
                builder.b = owner.annotations
            }
            else -> {
                // Each map key becomes an element name paired with that serializer's descriptor,
                // in the map's iteration order.
                for (entry in owner.serializersByName.entries) {
                    G8.a_2.a(builder, entry.key as String, (entry.value as KSerializer<*>).descriptor)
                }
            }
        }
    }
}
