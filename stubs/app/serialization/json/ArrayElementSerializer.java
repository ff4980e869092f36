// Stands in for kotlinx.serialization.json's JsonArraySerializer under its obfuscated name: the
// descriptor, from the served serializer.
package app.serialization.json;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;

public final class ArrayElementSerializer {
    public static final SerialDescriptor descriptor = JsonArray.Companion.serializer().getDescriptor();
}
