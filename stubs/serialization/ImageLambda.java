// Stands in for the gson type adapter the config SDK uses under this made-up name: writes a parsed
// config (ConfigResult) to the JSON of the cache files and reads a cache file back as a
// ConfigStorage. Field names come from @FieldName. It hands on to gson.
package serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.yahoo.android.dallarex.internal.ConfigStorage;

import element.PropertyValue;

public final class ImageLambda {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                FieldName name = field.getAnnotation(FieldName.class);
                return name != null ? name.value() : field.getName();
            })
            .registerTypeAdapter(PropertyValue.class,
                    (JsonDeserializer<PropertyValue>) (json, type, context) -> new PropertyValue(json))
            .create();

    /** Null for null or empty text; malformed text throws gson's JsonSyntaxException. */
    public Object decode(String json) {
        return GSON.fromJson(json, ConfigStorage.class);
    }

    /** Declares the IOException of the type adapter's writer, which the callers catch. */
    public String serialize(Object value) throws java.io.IOException {
        return GSON.toJson(value);
    }
}
