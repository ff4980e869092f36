// Stands in for MessageBuilder, an R8-outlined string concatenation helper.
package messages;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
