/*
 * Drawing helpers for trimming a path to a fractional window, measuring a matrix's scale, resizing
 * bitmaps, saving canvas layers and closing streams. Scratch PathMeasure, Path and float[] objects
 * come from the static pools, so repeated calls reuse them. applyTrim and saveLayer call
 * ComposeUtilsKt2.decrementPendingCount on each of their return paths.
 */
package app.lottie;

import app.core.flow.ThreadLocalPool;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import app.compose.search.ComposeUtilsKt2;

import java.io.Closeable;

public abstract class LottieUtils {
    /**
     * About 0.7071, so the point (HALF_SQRT2, HALF_SQRT2) lies one unit from the origin along the
     * diagonal.
     */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);
    /**
     * The pool argument picks the object kind; the casts below take 1 as PathMeasure, 2 and 3 as
     * Path, and 4 as a float array of at least four entries.
     */
    public static final ThreadLocalPool measurePool = new ThreadLocalPool(1);
    public static final ThreadLocalPool path1Pool = new ThreadLocalPool(2);
    public static final ThreadLocalPool path2Pool = new ThreadLocalPool(3);
    public static final ThreadLocalPool floatsPool = new ThreadLocalPool(4);

    public static void applyTrim(Path path, float trimStart, float trimEnd, float trimOffset) {
        PathMeasure measure = (PathMeasure) measurePool.get();
        Path trimPath1 = (Path) path1Pool.get();
        Path trimPath2 = (Path) path2Pool.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        // Start 1 with end 0 leaves the path untouched rather than treating it as an empty window.
        if (trimStart == 1.0f && trimEnd == 0.0f) {
            ComposeUtilsKt2.decrementPendingCount();
            return;
        }
        // Paths under 1 unit long, or a window covering the whole length to within 0.01, are kept
        // as they are.
        if (length < 1.0f || Math.abs((trimEnd - trimStart) - 1.0f) < 0.01d) {
            ComposeUtilsKt2.decrementPendingCount();
            return;
        }
        // Example: length 100, start 0.2, end 0.6 and offset 0.5 give s=20, e=60, ss2=70 and
        // ee2=110.
        float s = trimStart * length;
        float e = trimEnd * length;
        float ss = Math.min(s, e);
        float ee = Math.max(s, e);
        float offsetLength = trimOffset * length;
        float ss2 = ss + offsetLength;
        float ee2 = ee + offsetLength;
        // The window is wrapped only when both ends pass the length; if one end passes, the second
        // segment below draws the part that runs over.
        if (ss2 >= length && ee2 >= length) {
            // floorMod truncates to whole units, so wrapped positions lose their fractional part.
            ss2 = MathUtils.floorMod(ss2, length);
            ee2 = MathUtils.floorMod(ee2, length);
        }
        if (ss2 < 0.0f) {
            ss2 = MathUtils.floorMod(ss2, length);
        }
        if (ee2 < 0.0f) {
            ee2 = MathUtils.floorMod(ee2, length);
        }
        // Equal endpoints mean an empty window, so the path is cleared.
        if (ss2 == ee2) {
            path.reset();
            ComposeUtilsKt2.decrementPendingCount();
            return;
        }
        // A start past the end means the window crosses the path's origin, so start becomes
        // negative; for example, ss2=90 and ee2=10 give ss2=-10.
        if (ss2 >= ee2) {
            ss2 -= length;
        }
        trimPath1.reset();
        measure.getSegment(ss2, ee2, trimPath1, true);
        // In the traced example, 70..110 passes 100, so 0..10 is appended to the segment that ends
        // at 100.
        if (ee2 > length) {
            trimPath2.reset();
            measure.getSegment(0.0f, ee2 % length, trimPath2, true);
            trimPath1.addPath(trimPath2);
        } else if (ss2 < 0.0f) {
            trimPath2.reset();
            measure.getSegment(ss2 + length, length, trimPath2, true);
            trimPath1.addPath(trimPath2);
        }
        // The trimmed shape replaces the caller's path in place.
        path.set(trimPath1);
        ComposeUtilsKt2.decrementPendingCount();
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static void saveLayer(Canvas canvas, RectF layer, Paint frameBufferPaint) {
        canvas.saveLayer(layer, frameBufferPaint);
        ComposeUtilsKt2.decrementPendingCount();
    }

    /**
     * Maps the origin and a unit-length diagonal point through the matrix, so the distance between
     * them is the scale: a uniform scale of 2 maps to (1.414, 1.414), and hypot gives 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] scaleFactors = (float[]) floatsPool.get();
        scaleFactors[0] = 0.0f;
        scaleFactors[1] = 0.0f;
        scaleFactors[3] = HALF_SQRT2;
        scaleFactors[2] = HALF_SQRT2;
        matrix.mapPoints(scaleFactors);
        return (float) Math.hypot(scaleFactors[2] - scaleFactors[0], scaleFactors[3] - scaleFactors[1]);
    }

    /**
     * When the size changes, the source bitmap is recycled, so callers must use only the returned
     * bitmap afterwards.
     */
    public static Bitmap resizeBitmap(Bitmap bm, int newWidth, int newHeight) {
        if (bm.getWidth() == newWidth && bm.getHeight() == newHeight) {
            return bm;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        bm.recycle();
        return scaledBitmap;
    }

    /**
     * Null does nothing, and RuntimeException from close propagates, while checked exceptions are
     * swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception exc) {
            }
        }
    }
}
