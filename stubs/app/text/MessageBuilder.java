// Stands in for MessageBuilder, an R8-outlined string concatenation helper.
package app.text;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
