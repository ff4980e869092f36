// Stands in for kotlinx.serialization.json's JsonObjectSerializer under its obfuscated name: the
// descriptor, from the served serializer.
package app.serialization.json;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObject;

public final class ObjectElementSerializer {
    public static final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();
}
