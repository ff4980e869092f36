package app.runtime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a JSON object as indented text, for showing a stored report to a reader.
 */
public final class TypedWrapper {
    public final int indent;
    public String text = "";

    public TypedWrapper(int indent) {
        this.indent = indent;
    }

    public void writeObject(JSONObject object) throws JSONException {
        text = object.toString(indent);
    }

    @Override
    public String toString() {
        return text;
    }
}
