// Stand-in for Compose's mapped key constants (obfuscated as H.q0_2), read by the text-editing key mappings in
// app/core/DesktopState and app/db/SessionHolder. A key is the Android key code in the high 32 bits, as
// H3.a_2.f and s0.c_2.q build it from a KeyEvent; each key is the one its callers' command codes imply.
package H;

public final class q0_2 {
    private q0_2() {}

    private static long key(int keyCode) { return ((long) keyCode) << 32; }

    /** A: select all. */
    public static final long a = key(android.view.KeyEvent.KEYCODE_A);
    /** C: copy. */
    public static final long b = key(android.view.KeyEvent.KEYCODE_C);
    /** H: delete the previous character. */
    public static final long c = key(android.view.KeyEvent.KEYCODE_H);
    /** V: paste. */
    public static final long d = key(android.view.KeyEvent.KEYCODE_V);
    /** Y: redo. */
    public static final long e = key(android.view.KeyEvent.KEYCODE_Y);
    /** X: cut. */
    public static final long f = key(android.view.KeyEvent.KEYCODE_X);
    /** Z: undo, or redo with Shift. */
    public static final long g = key(android.view.KeyEvent.KEYCODE_Z);
    /** Backslash: deselect. */
    public static final long h = key(android.view.KeyEvent.KEYCODE_BACKSLASH);
    public static final long i = key(android.view.KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long j = key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long k = key(android.view.KeyEvent.KEYCODE_DPAD_UP);
    public static final long l = key(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long m = key(android.view.KeyEvent.KEYCODE_PAGE_UP);
    public static final long n = key(android.view.KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long o = key(android.view.KeyEvent.KEYCODE_MOVE_HOME);
    public static final long p = key(android.view.KeyEvent.KEYCODE_MOVE_END);
    public static final long q = key(android.view.KeyEvent.KEYCODE_INSERT);
    public static final long r = key(android.view.KeyEvent.KEYCODE_ENTER);
    /** Backspace. */
    public static final long s = key(android.view.KeyEvent.KEYCODE_DEL);
    /** Delete. */
    public static final long t = key(android.view.KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long u = key(android.view.KeyEvent.KEYCODE_PASTE);
    public static final long v = key(android.view.KeyEvent.KEYCODE_CUT);
    public static final long w = key(android.view.KeyEvent.KEYCODE_COPY);
    public static final long x = key(android.view.KeyEvent.KEYCODE_TAB);
}
