/*
 * Mutable transform settings defaulting to camera distance 8, scale 1 on both axes, zero offsets,
 * rotation and size, and the default transform origin.
 */
package app.layout;

import app.graphics.TransformOrigins;

public final class ScaleConfig {
    public float cameraDistance = 8.0f;
    public float offsetX;
    public float offsetY;
    public float rotation;
    public float height;
    public float width;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public long transformOrigin;

    public ScaleConfig() {
        int stable = TransformOrigins.stable;
        this.transformOrigin = TransformOrigins.DEFAULT;
    }
}
