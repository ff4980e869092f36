/*
 * Immutable holder of a scale and x and y offsets, compared field by field with Float.compare, so
 * two NaN fields count as equal while 0.0 and -0.0 do not.
 */
package app.events;

import com.google.android.gms.internal.measurement.E0_2;

public final class WallpaperOffset extends WallpaperEvent {
   public final float scale;
   public final float offsetXdp;
   public final float offsetYdp;

   public WallpaperOffset(float scale, float offsetXdp, float offsetYdp) {
      this.scale = scale;
      this.offsetXdp = offsetXdp;
      this.offsetYdp = offsetYdp;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WallpaperOffset)) {
         return false;
      } else {
         WallpaperOffset that = (WallpaperOffset)other;
         if (Float.compare(this.scale, that.scale) != 0) {
            return false;
         } else if (Float.compare(this.offsetXdp, that.offsetXdp) != 0) {
            return false;
         } else {
            return Float.compare(this.offsetYdp, that.offsetYdp) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The scale hash, multiplied by 31, is combined with offsetXdp through E0_2.h, and the
      // offsetYdp hash is added last; equal objects hash alike because both methods read the same
      // three fields.
      int result = Float.hashCode(this.scale) * 31;
      int combined = E0_2.h(this.offsetXdp, result, 31);
      return Float.hashCode(this.offsetYdp) + combined;
   }

   @Override
   public final String toString() {
      return "OnPreviewSetWallpaper(scale=" + this.scale + ", offsetXdp=" + this.offsetXdp + ", offsetYdp=" + this.offsetYdp + ")";
   }
}
