// Stands in for kotlinx.serialization.json's JsonPrimitiveSerializer under its obfuscated name: the
// descriptor, from the served serializer.
package app.serialization.json;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

public final class PrimitiveElementSerializer {
    public static final SerialDescriptor descriptor = JsonPrimitive.Companion.serializer().getDescriptor();
}
