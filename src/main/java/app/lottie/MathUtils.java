/*
 * Small float and point arithmetic helpers used by the trim code.
 */
package app.lottie;

import android.graphics.PointF;

import com.google.android.gms.internal.measurement.E0_2;

public abstract class MathUtils {
    public static final PointF tempPoint = new PointF();

    public static float lerp(float a, float b, float t) {
        return E0_2.g(b, a, t, a);
    }

    /**
     * max is applied first and min last, so when min is greater than max the result is min.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Returns a new PointF and leaves both inputs unchanged.
     */
    public static PointF add(PointF point1, PointF point2) {
        return new PointF(point1.x + point2.x, point1.y + point2.y);
    }

    /**
     * Both arguments are truncated toward zero to int first, so floorMod(-2.5, 100) uses -2 and
     * gives 98. The result takes the divisor's sign, and a divisor between -1 and 1 truncates to 0
     * and throws ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int dividend = (int) x;
        int divisor = (int) y;
        int quotient = dividend / divisor;
        boolean sameSign = (dividend ^ divisor) >= 0;
        int remainder = dividend % divisor;
        return dividend - divisor * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }
}
