// Stands in for kotlinx.serialization.json's JsonLiteralSerializer under its obfuscated name: the
// descriptor of a JSON literal (a string-kind primitive).
package app.serialization.json;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class LiteralElementSerializer {
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
}
