package app.drawing2;

import app.lottie.MathUtils;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/**
 * Paint implementation that performs certain API Level checks and maintains backward compatibility.
 */
public final class CompatPaint extends Paint {

    public final int compatLevel;

    /**
     * Constructs a new CompatPaint.
     */
    public CompatPaint() {
        super();
        this.compatLevel = 0;
    }

    /**
     * Constructs a new CompatPaint.
     *
     * @param flags  Initial Paint flags.
     * @param level  Compatibility level.
     */
    public CompatPaint(int flags, int level) {
        super(flags);
        this.compatLevel = level;
    }

    /**
     * Constructs a new CompatPaint.
     *
     * @param porterDuffMode  the PorterDuff mode used to set up an
     * XferMode subclass.
     * <p>
     * Anti-aliasing flag defaults to enabled.
     */
    public CompatPaint(PorterDuff.Mode porterDuffMode) {
        super(Paint.ANTI_ALIAS_FLAG);
        this.compatLevel = 0;
        setXfermode(new PorterDuffXfermode(porterDuffMode));
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        // With compatibility level 0, text locale changes are ignored.
        if (compatLevel != 0) {
            super.setTextLocales(locales);
        }
    }

    private void applyLocales(LocaleList locales) {
        /* no-op */
    }

    @Override
    public void setAlpha(int a) {
        if (compatLevel != 0) {
            // A non-zero level passes alpha to Paint unclamped.
            super.setAlpha(a);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Emulate setAlpha
            int color = getColor();
            PointF origin = MathUtils.tempPoint;
            setColor(Math.max(0, Math.min(255, a)) << 24 | color & 0x00FFFFFF);
        } else {
            PointF origin = MathUtils.tempPoint;
            // On API R and above, the clamped alpha goes to Paint directly.
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }
}
