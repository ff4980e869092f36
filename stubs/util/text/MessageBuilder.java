// Stands in for an R8-merged string-building helper that compiled toString methods call.
package util.text;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Appends the number and the closing character and returns the text. */
    public static String build(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
