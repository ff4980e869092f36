// Stands in for the standard library's string helpers under their shrunk names: l is startsWith (the text
// begins with prefix, case ignored when ignoreCase).
package kotlin.text;

public final class o {
    private o() {
    }

    public static boolean l(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
