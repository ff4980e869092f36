// Stands in for an R8-synthesized string-concatenation helper under a made-up name: appends the
// two parts to the builder and returns the whole text.
package app.format;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
