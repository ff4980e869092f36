// Stands in for an R8-merged string helper: appends a value and a suffix and returns the text.
package strings;

public final class StringHelper {
    public static String appendWithSuffix(String value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
