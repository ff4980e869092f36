package text;

/**
 * Joins titled sections of report text. Sections with no text are left out.
 */
public final class SectionWriter {
    public final int capacity;
    public final Object buffer;

    public SectionWriter(int capacity) {
        this.capacity = capacity;
        this.buffer = new StringBuilder(capacity);
    }

    public void appendSection(String title, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        StringBuilder builder = (StringBuilder) buffer;
        if (builder.length() > 0) {
            builder.append('\n');
        }
        builder.append(title).append(":\n").append(text);
    }
}
