/*
 * Measures, places, draws and hit-tests one layout node by delegating to the node's measure policy
 * and children. remeasure stores the constraints, flags each child, runs the policy and returns
 * this holder as the Placeable, which updatePosition later places. Intrinsic sizes use the policy
 * from the node's intrinsics holder, and alignment lines come from the child holder when one
 * exists, else from a layout pass on the measure delegate. draw visits children first to last in
 * draw order, while hit testing goes last to first.
 */
package app.layout;

import app.draw.DrawScope;
import app.geometry.Offsets;
import app.graphics.BorderStroke;
import app.graphics.Canvas;
import app.graphics.ColorPacker;
import app.measure.AlignmentLine;
import app.measure.MeasurePolicy;
import app.measure.Placeable;
import app.modifier.BaseKeyView;
import app.platform.OwnerView;
import app.runtime.MutableVector;
import app.semantics.OwnerInfo;
import app.db.CrossProcessLock;

import com.yahoo.mobile.client.share.crashmanager.CrashContextHelper;

import kotlin.jvm.functions.Function1;

public final class LayoutNodeHolder extends LayoutNodeBase {
    public static final CrashContextHelper debugPaint;
    public ChildHolder childHolder;
    public final LayoutState layoutState;

    static {
        CrashContextHelper paint = ColorPacker.createPaint();
        int stable = BorderStroke.stable;
        paint.setColor2(BorderStroke.debugColor);
        paint.setStrokeWidth2(1.0f);
        paint.setStyle2(1);
        debugPaint = paint;
    }

    public LayoutNodeHolder(LayoutNode layoutNode) {
        super(layoutNode);
        LayoutState layoutState = new LayoutState();
        layoutState.flags = 0;
        this.layoutState = layoutState;
        // The state keeps a back reference to this holder and starts with zero flags.
        this.layoutState.owner = this;
        // A child holder exists up front only when the node has an intrinsics policy;
        // ensureChildHolder creates it on demand, and getAlignmentLine delegates to it whenever it
        // is present.
        this.childHolder = layoutNode.intrinsicsPolicy != null ? new ChildHolder(this) : null;
    }

    @Override
    public final ChildHolderBase getLayoutChild() {
        return this.childHolder;
    }

    @Override
    public final BaseKeyView getLayoutState() {
        return this.layoutState;
    }

    @Override
    public final void ensureChildHolder() {
        if (this.childHolder == null) {
            this.childHolder = new ChildHolder(this);
        }
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        // All four intrinsic queries take the policy and node from the intrinsics holder and pass
        // the node's inner coordinator, its child measurables and the given size.
        CrossProcessLock holder = layoutNode.getIntrinsicsHolder();
        MeasurePolicy measurePolicy = holder.getMeasurePolicy();
        LayoutNode node = (LayoutNode) holder.node;
        return measurePolicy.minIntrinsicWidth(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        CrossProcessLock holder = layoutNode.getIntrinsicsHolder();
        MeasurePolicy measurePolicy = holder.getMeasurePolicy();
        LayoutNode node = (LayoutNode) holder.node;
        return measurePolicy.maxIntrinsicWidth(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        CrossProcessLock holder = layoutNode.getIntrinsicsHolder();
        MeasurePolicy measurePolicy = holder.getMeasurePolicy();
        LayoutNode node = (LayoutNode) holder.node;
        return measurePolicy.minIntrinsicHeight(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        CrossProcessLock holder = layoutNode.getIntrinsicsHolder();
        MeasurePolicy measurePolicy = holder.getMeasurePolicy();
        LayoutNode node = (LayoutNode) holder.node;
        return measurePolicy.maxIntrinsicHeight(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final void draw(Canvas canvas, DrawScope drawScope) {
        LayoutNode layoutNode = this.layoutNode;
        Owner owner = OwnerLookup.requireOwner(layoutNode);
        MutableVector children = layoutNode.getDrawOrderChildren();
        int size = children.size;
        // Later children paint over earlier ones and unplaced children are skipped; the debug
        // border is drawn after all of them, so it stays on top.
        if (size > 0) {
            Object[] content = children.content;
            int index = 0;
            do {
                LayoutNode child = (LayoutNode) content[index];
                if (child.isPlaced()) {
                    child.draw(canvas, drawScope);
                }
                index++;
            } while (index < size);
        }
        if (((OwnerView) owner).getShowLayoutBounds()) {
            drawBorder(canvas, debugPaint);
        }
    }

    @Override
    public final void updatePosition(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // A shallow placement stops after moving this node, without onPlaced or notifying the
        // measure pass delegate.
        if (this.placingShallow) {
            return;
        }
        onPlaced();
        this.layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }

    @Override
    public final Placeable remeasure(long constraints) {
        setMeasurementConstraints(constraints);
        LayoutNode layoutNode = this.layoutNode;
        MutableVector children = layoutNode.getChildVector();
        int size = children.size;
        // usageState becomes 3 for every child, placed or not, before the policy measures.
        if (size > 0) {
            Object[] content = children.content;
            int index = 0;
            do {
                ((LayoutNode) content[index]).layoutDelegate.measurePassDelegate.usageState = 3;
                index++;
            } while (index < size);
        }
        // The result is stored before onMeasured runs, and the holder itself is returned as the
        // measured Placeable.
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void dispatchHitTest(HitTestSource hitTestSource, long position, HitTestResult hitTestResult, boolean isTouchEvent, boolean isInLayer) {
        boolean hit = false;
        LayoutNode layoutNode = this.layoutNode;
        boolean shouldHitTest;
        // Source kind 1 always tests this node; any other kind tests it only when owner info is
        // absent or inactive.
        switch (hitTestSource.kind) {
            case 1:
                shouldHitTest = true;
                break;
            default: {
                OwnerInfo ownerInfo = layoutNode.getOwnerInfo();
                shouldHitTest = !(ownerInfo != null && ownerInfo.isActive);
                break;
            }
        }
        if (shouldHitTest) {
            LayerTransform layer = this.layer;
            // A valid position hits when there is no layer, clipping is off, or the layer contains
            // it. Otherwise a touch may still hit within the touch target: a finite distance
            // counts, but isInLayer is then cleared for the children.
            if (Offsets.isValid(position) && (layer == null || !this.clipEnabled || layer.contains(position))) {
                hit = true;
            } else if (isTouchEvent) {
                float distance = touchDistance(position, getTouchTargetSize());
                if (!Float.isInfinite(distance) && !Float.isNaN(distance)) {
                    isInLayer = false;
                    hit = true;
                }
            }
        }
        if (hit) {
            int savedIndex = hitTestResult.index;
            MutableVector children = layoutNode.getDrawOrderChildren();
            int size = children.size;
            if (size > 0) {
                Object[] content = children.content;
                // Walking from last to first in draw order tests the child drawn on top first.
                int index = size - 1;
                do {
                    LayoutNode child = (LayoutNode) content[index];
                    if (child.isPlaced()) {
                        switch (hitTestSource.kind) {
                            case 1:
                                child.hitTest(position, hitTestResult, isTouchEvent, isInLayer);
                                break;
                            default: {
                                NodeCoordinator nodeCoordinator = child.nodes;
                                long localPosition = nodeCoordinator.innerCoordinator.fromParentPosition(true, position);
                                nodeCoordinator.innerCoordinator.hitTest(LayoutNodeBase.semanticsHitSource, localPosition, hitTestResult, true, isInLayer);
                                break;
                            }
                        }
                        // The high 32 bits hold a float distance and the low 32 bits an int flag.
                        // After a direct hit the walk ends unless the result shares with siblings,
                        // in which case index is set to size - 1 before continuing.
                        long hitInfo = hitTestResult.lastHitInfo();
                        // A negative distance with a non-zero flag means the child was hit directly.
                        if (Float.intBitsToFloat((int) (hitInfo >> 32)) < 0.0f && (int) (hitInfo & 4294967295L) != 0) {
                            if (!hitTestResult.shareWithSiblings) {
                                break;
                            }
                            hitTestResult.index = hitTestResult.size - 1;
                        }
                    }
                    index--;
                } while (index >= 0);
            }
            // Restoring the index saved before the walk leaves it as the caller had it.
            hitTestResult.index = savedIndex;
        }
    }

    @Override
    public final int getAlignmentLine(AlignmentLine alignmentLine) {
        int childAlignmentLine;
        ChildHolder childHolder = this.childHolder;
        if (childHolder != null) {
            return childHolder.getAlignmentLine(alignmentLine);
        }
        NodeMeasurer measurer = this.layoutNode.layoutDelegate.measurePassDelegate;
        ModifierState modifierState = measurer.alignmentLines;
        PassState passState = measurer.passState;
        // State 1 marks the lines as read during measure, and a dirty set then flags both measure
        // and layout as pending; any other state marks them read during layout.
        if (passState.state == 1) {
            modifierState.usedDuringMeasure = true;
            if (modifierState.dirty) {
                passState.measurePending = true;
                passState.layoutPending = true;
            }
        } else {
            modifierState.usedDuringLayout = true;
        }
        // alignmentQuery is set only around layoutChildren and cleared as soon as it returns.
        measurer.getCoordinator().alignmentQuery = true;
        measurer.layoutChildren();
        measurer.getCoordinator().alignmentQuery = false;
        Integer num = (Integer) modifierState.values.get(alignmentLine);
        if (num != null) {
            childAlignmentLine = num.intValue();
        } else {
            // A line absent from the computed values yields Integer.MIN_VALUE.
            childAlignmentLine = Integer.MIN_VALUE;
        }
        return childAlignmentLine;
    }
}
