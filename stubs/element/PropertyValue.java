// Stands in for gson's JsonElement under the made-up name the code uses: one stored property
// value of a cached config, read back as a JSON tree.
package element;

import com.google.gson.JsonElement;

public final class PropertyValue {
    public final JsonElement element;

    public PropertyValue(JsonElement element) {
        this.element = element;
    }
}
