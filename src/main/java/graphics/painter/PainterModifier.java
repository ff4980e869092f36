/*
 * Lays out and draws a node from a Painter. scaledConstraints turns the incoming constraints into
 * a size based on the painter's intrinsic size and contentScale, and measure and all four
 * intrinsic-size methods share it. draw works from the size actually given to the draw context: it
 * scales the painter with contentScale, places it with alignment through a temporary canvas
 * translation, and then draws the node's content on top. The intrinsic size affects layout only
 * when sizeToIntrinsics is set and the painter reports a size other than the unspecified sentinel.
 */
package graphics.painter;

import unit.Constraints;

import pack.ComposeLayout;

import app.compose.search.ComposeUtilsKt2;

import app.compose.util.ComposeUtils;

import app.layout.DrawModifier;
import app.layout.DrawScope;
import app.layout.IntrinsicMeasureScope;
import app.layout.LayoutModifier;

import placement.PlacementLambda;

import modifier.Alignment;
import modifier.BaseKeyView;

import canvas.CanvasTransform;

import geometry.SizeUtils;

import graphics.ColorFilter;

import drawing.DrawContext;

import paint.Painter;

import measure.ContentScale;
import measure.LayoutUtils;
import measure.Measurable;
import measure.MeasureResult;
import measure.MeasureScope;
import measure.Placeable;

public final class PainterModifier extends BaseKeyView implements LayoutModifier, DrawModifier {
    public Alignment alignment;
    public float alpha;

    public ColorFilter colorFilter;

    public ContentScale contentScale;

    public Painter painter;
    /**
     * When false, layout ignores the painter's intrinsic size, but draw still uses it to pick the
     * source size.
     */
    public boolean sizeToIntrinsics;

    // 9205357640488583168L packs NaN for both dimensions: no size specified.
    public final boolean getHasIntrinsicSize() {
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    /**
     * Treats the unspecified sentinel, and any infinite or NaN height, as having no usable height.
     */
    public static boolean hasFiniteHeight(long size) {
        if (SizeUtils.sameAs(size, 9205357640488583168L)) {
            return false;
        }
        float height = SizeUtils.getHeight(size);
        return (Float.isInfinite(height) || Float.isNaN(height)) ? false : true;
    }

    public static boolean hasFiniteWidth(long size) {
        if (SizeUtils.sameAs(size, 9205357640488583168L)) {
            return false;
        }
        float width = SizeUtils.getWidth(size);
        return (Float.isInfinite(width) || Float.isNaN(width)) ? false : true;
    }

    public final long scaledConstraints(long constraints) {
        boolean bounded = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
        boolean fixed = Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints);
        // With no usable intrinsic size in bounded constraints, or with both dimensions fixed, the
        // painter does not influence the size, and the constraints are copied using their own max
        // width and max height.
        if (!getHasIntrinsicSize() && bounded || fixed) {
            return Constraints.copy(constraints, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints), 0, 10);
        }
        long intrinsicSize = this.painter.getIntrinsicSize();
        // Each missing intrinsic dimension falls back to the constraint minimum, so a painter that
        // reports only a width still yields a height.
        int minWidth = hasFiniteWidth(intrinsicSize) ? Math.round(SizeUtils.getWidth(intrinsicSize)) : Constraints.minWidth(constraints);
        int minHeight = hasFiniteHeight(intrinsicSize) ? Math.round(SizeUtils.getHeight(intrinsicSize)) : Constraints.minHeight(constraints);
        long size = ComposeUtilsKt2.packFloats(ComposeUtils.constrainWidth(constraints, minWidth), ComposeUtils.constrainHeight(constraints, minHeight));
        // Example: an intrinsic size of 100x50 under a max width of 80 gives a size of 80x50
        // above. srcSize is 100x50, a content scale factor of 0.8 turns it into 80x40, and the
        // final copy rounds and constrains that.
        if (getHasIntrinsicSize()) {
            long srcSize = ComposeUtilsKt2.packFloats(!hasFiniteWidth(this.painter.getIntrinsicSize()) ? SizeUtils.getWidth(size) : SizeUtils.getWidth(this.painter.getIntrinsicSize()), !hasFiniteHeight(this.painter.getIntrinsicSize()) ? SizeUtils.getHeight(size) : SizeUtils.getHeight(this.painter.getIntrinsicSize()));
            // A zero width or height in the constrained size gives 0L without asking contentScale
            // for a factor.
            size = (SizeUtils.getWidth(size) == 0.0f || SizeUtils.getHeight(size) == 0.0f) ? 0L : LayoutUtils.scaleSize(srcSize, this.contentScale.scaleFactor(srcSize, size));
        }
        return Constraints.copy(constraints, ComposeUtils.constrainWidth(constraints, Math.round(SizeUtils.getWidth(size))), 0, ComposeUtils.constrainHeight(constraints, Math.round(SizeUtils.getHeight(size))), 0, 10);
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        long intrinsicSize = this.painter.getIntrinsicSize();
        // The source size takes each intrinsic dimension when it is finite and otherwise the draw
        // context's own dimension, so a painter without an intrinsic size is scaled from the full
        // draw area.
        long srcSize = ComposeUtilsKt2.packFloats(hasFiniteWidth(intrinsicSize) ? SizeUtils.getWidth(intrinsicSize) : SizeUtils.getWidth(drawScope.drawContext.getSize()), hasFiniteHeight(intrinsicSize) ? SizeUtils.getHeight(intrinsicSize) : SizeUtils.getHeight(drawScope.drawContext.getSize()));
        long scaledSize;
        // An empty draw area draws the painter at size 0L instead of scaling against a zero
        // dimension.
        if (SizeUtils.getWidth(drawScope.drawContext.getSize()) == 0.0f || SizeUtils.getHeight(drawScope.drawContext.getSize()) == 0.0f) {
            scaledSize = 0L;
        } else {
            scaledSize = LayoutUtils.scaleSize(srcSize, this.contentScale.scaleFactor(srcSize, drawScope.drawContext.getSize()));
        }
        // Alignment receives the rounded scaled size, the rounded draw area and the layout
        // direction, and returns a packed offset.
        long align = this.alignment.align(ComposeLayout.packIntSize(Math.round(SizeUtils.getWidth(scaledSize)), Math.round(SizeUtils.getHeight(scaledSize))), ComposeLayout.packIntSize(Math.round(SizeUtils.getWidth(drawScope.drawContext.getSize())), Math.round(SizeUtils.getHeight(drawScope.drawContext.getSize()))), drawScope.getLayoutDirection());
        // x offset in the high 32 bits, y offset in the low 32 bits
        float dx = (int) (align >> 32);
        float dy = (int) (align & 4294967295L);
        DrawContext drawContext = drawScope.drawContext;
        ((CanvasTransform) drawContext.transform.delegate).translate(dx, dy);
        // The finally block undoes the translation even if the painter throws, so drawContent and
        // any later drawing are not shifted.
        try {
            this.painter.draw(drawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((CanvasTransform) drawContext.transform.delegate).translate(-dx, -dy);
        }
        // The content is drawn after the painter, so it lies on top of it.
        drawScope.drawContent();
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int width) {
        // Without a usable intrinsic size, the child's intrinsic answer is returned unchanged.
        if (!getHasIntrinsicSize()) {
            return measurable.maxIntrinsicHeight(width);
        }
        long scaledConstraints = scaledConstraints(ComposeUtils.createConstraintsDefault(width, 0, 13));
        // The result is never below the child's own intrinsic height, and it rises to the
        // painter's scaled minimum height when that is larger.
        return Math.max(Constraints.minHeight(scaledConstraints), measurable.maxIntrinsicHeight(width));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int height) {
        if (!getHasIntrinsicSize()) {
            return measurable.maxIntrinsicWidth(height);
        }
        long scaledConstraints = scaledConstraints(ComposeUtils.createConstraintsDefault(0, height, 7));
        // As with height, the result is the larger of the painter's scaled minimum width and the
        // child's intrinsic width.
        return Math.max(Constraints.minWidth(scaledConstraints), measurable.maxIntrinsicWidth(height));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int width) {
        if (!getHasIntrinsicSize()) {
            return measurable.minIntrinsicHeight(width);
        }
        long scaledConstraints = scaledConstraints(ComposeUtils.createConstraintsDefault(width, 0, 13));
        return Math.max(Constraints.minHeight(scaledConstraints), measurable.minIntrinsicHeight(width));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int height) {
        if (!getHasIntrinsicSize()) {
            return measurable.minIntrinsicWidth(height);
        }
        long scaledConstraints = scaledConstraints(ComposeUtils.createConstraintsDefault(0, height, 7));
        return Math.max(Constraints.minWidth(scaledConstraints), measurable.minIntrinsicWidth(height));
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The child is measured with the painter-adjusted constraints, and the layout takes the
        // child's measured width and height.
        Placeable placeable = measurable.measure(scaledConstraints(constraints));
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new PlacementLambda(placeable, 4));
    }
}
