// Stands in for a compiler-outlined string-building helper (made-up name): appends the parts and
// returns the text.
package text;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String appendAndBuild(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
