// Stands in for kotlinx.serialization.json's JsonNullSerializer under its obfuscated name; hands on to
// the served serializer.
package app.serialization.json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

public final class NullElementSerializer implements KSerializer<JsonNull> {
    public static final NullElementSerializer INSTANCE = new NullElementSerializer();
    private static final KSerializer<JsonNull> served = JsonNull.INSTANCE.serializer();
    public static final SerialDescriptor descriptor = served.getDescriptor();

    private NullElementSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonNull value) {
        served.serialize(encoder, value);
    }

    @Override
    public JsonNull deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }
}
