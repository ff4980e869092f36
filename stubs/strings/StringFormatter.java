// Stands in for StringFormatter, an R8-outlined string concatenation helper.
package strings;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
