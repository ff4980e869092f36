// Stands in for the standard library's string helpers under their shrunk names: u is take, the text cut to
// at most n leading characters (n below 0 throws, as take does).
package kotlin.text;

public final class r_2 {
    private r_2() {
    }

    public static String u(int n, String text) {
        return StringsKt.take(text, n);
    }
}
