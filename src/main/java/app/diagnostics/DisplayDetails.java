/*
 * Gathers the default display's real pixel size, density, dpi, rotation and refresh rate into
 * newline-separated name=value text.
 */
package app.diagnostics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Describes the default display for crash reports.
 */
public abstract class DisplayDetails {

    public static String collect(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the whole display, including areas the system bars take.
        display.getRealMetrics(metrics);
        // Every line, the last included, ends in a newline; density is the scale factor, e.g. 2.0
        // at densityDpi 320.
        return "width=" + metrics.widthPixels + '\n'
                + "height=" + metrics.heightPixels + '\n'
                + "density=" + metrics.density + '\n'
                + "densityDpi=" + metrics.densityDpi + '\n'
                + "xdpi=" + metrics.xdpi + '\n'
                + "ydpi=" + metrics.ydpi + '\n'
                + "rotation=" + display.getRotation() + '\n'
                + "refreshRate=" + display.getRefreshRate() + '\n';
    }
}
