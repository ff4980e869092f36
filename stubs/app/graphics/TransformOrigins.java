// Stand-in for Compose UI's TransformOrigin companion under a made-up name: DEFAULT is TransformOrigin.Center
// (pivot fractions 0.5, 0.5, packed as two floats).
package app.graphics;

public final class TransformOrigins {
    public static final long DEFAULT = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xffffffffL);
    /** The companion's marker the compiled constructor reads; it carries no value. */
    public static final int stable = 0;

    private TransformOrigins() {
    }
}
