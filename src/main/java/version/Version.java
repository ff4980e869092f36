package version;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotted version such as "15" or "6.18.2": the leading numeric parts of the text, so "1.2-beta"
 * reads as 1.2. Text that starts with no number has no parts and is not valid.
 */
public final class Version {
    public final List<Integer> parts;

    private Version(List<Integer> parts) {
        this.parts = parts;
    }

    public static Version parse(String text) {
        List<Integer> parts = new ArrayList<>();
        if (text != null) {
            for (String part : text.trim().split("\\.")) {
                int end = 0;
                while (end < part.length() && end < 9 && Character.isDigit(part.charAt(end))) {
                    end++;
                }
                if (end == 0) {
                    break;
                }
                parts.add(Integer.parseInt(part.substring(0, end)));
                // A part with trailing text ends the version.
                if (end < part.length()) {
                    break;
                }
            }
        }
        return new Version(parts);
    }

    public static boolean isValid(String text) {
        return !parse(text).parts.isEmpty();
    }

    public static String format(Version version) {
        StringBuilder builder = new StringBuilder();
        for (Integer part : version.parts) {
            if (builder.length() > 0) {
                builder.append('.');
            }
            builder.append(part);
        }
        return builder.toString();
    }

    public final boolean sameAs(Version other) {
        return parts.equals(other.parts);
    }
}
